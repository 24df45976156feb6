// Stand-in for the maker's protection SDK exception (io.privonor.protection.PrivonorProtectionException).
package io.privonor.protection;

public class PrivonorProtectionException extends Exception {
    public PrivonorProtectionException(String message, Throwable cause) {
        super(message, cause);
    }
}
