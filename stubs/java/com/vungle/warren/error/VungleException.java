// Stand-in for Vungle SDK 6 (com.vungle.warren): SDK error with a code.
package com.vungle.warren.error;

public class VungleException extends Exception {
    public static final int NO_SERVE = 1;
    public static final int VUNGLE_NOT_INTIALIZED = 9;
    public static final int INVALID_SIZE = 29;

    private final int exceptionCode;

    public VungleException(int code) {
        super("Vungle error " + code);
        exceptionCode = code;
    }

    public int getExceptionCode() { return exceptionCode; }
}
