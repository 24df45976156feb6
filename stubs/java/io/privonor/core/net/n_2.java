// Stand-in for the maker's core SDK's HTTP error (io.privonor.core.net.n_2, obfuscated), which
// can't be had: an exception carrying the HTTP status or local failure code, and the error body
// the server sent, if any.
package io.privonor.core.net;

public class n_2 extends Exception {
    public final int code;
    public final String errorBody;

    public n_2(String message, int code) {
        this(message, (String) null, code);
    }

    public n_2(String message, String errorBody, int code) {
        super(errorBody == null ? message : message + ": " + errorBody);
        this.code = code;
        this.errorBody = errorBody;
    }

    public n_2(String message, Throwable cause, int code) {
        super(message, cause);
        this.code = code;
        this.errorBody = null;
    }
}
