// Stand-in for the offerwall SDK's init listener (io.privonor.sdk.PrivonorInitialisationListener).
package io.privonor.sdk;

public interface PrivonorInitialisationListener {
    void onInitialisationFinished();

    void onInitialisationError(Exception e);
}
