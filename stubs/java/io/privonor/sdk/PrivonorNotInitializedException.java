// Stand-in for the offerwall SDK's not-initialised error (io.privonor.sdk).
package io.privonor.sdk;

public class PrivonorNotInitializedException extends PrivonorException {
    public PrivonorNotInitializedException() {
        super("Privonor is not initialized");
    }
}
