/*
 * Receives the result of Privonor.init: success does nothing, and an initialisation error is sent
 * to CrashReporter.
 */
package offerwall.privonor;

import crashreport.CrashReporter;

import io.privonor.sdk.PrivonorInitialisationListener;

public final class PrivonorInitListener implements PrivonorInitialisationListener {

    @Override
    public void onInitialisationFinished() {
    }

    @Override
    public void onInitialisationError(Exception e) {
        CrashReporter.recordException(e);
    }
}
