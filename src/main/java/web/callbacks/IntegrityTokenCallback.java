/*
 * Reports a failed integrity token request back to the page by running its failure function in the
 * wheel web view.
 */
package web.callbacks;

import androidx.annotation.NonNull;

import com.gallarel.android.ui.web.WheelWebViewFragment;

import integrity.IntegrityTokenHost.IntegrityTokenListener;

public final class IntegrityTokenCallback implements IntegrityTokenListener {
    public final WheelWebViewFragment fragment;
    public final String requestId;

    public IntegrityTokenCallback(WheelWebViewFragment fragment, String requestId) {
        this.fragment = fragment;
        this.requestId = requestId;
    }

    @Override
    public final void onTokenFailure(@NonNull String error) {
        // With request id r1 and error E, the script run is
        // javascript:onRequestGooglePlayIntegrityTokenFailure("r1", "E").
        fragment.evaluateScript(String.format("%s(\"%s\", \"%s\")",
                "javascript:onRequestGooglePlayIntegrityTokenFailure", requestId, error), null);
    }
}
