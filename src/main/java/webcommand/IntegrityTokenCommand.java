/*
 * Requests a Play Integrity token bound to the request_hash query parameter and hands the result
 * to an IntegrityTokenCallback on the host fragment. It logs a start event and then fails at once
 * when the cloud project number is 0 or no token provider is ready. Otherwise it issues the
 * request with success and failure listeners, each given the helper, the callback and the hash.
 */
package webcommand;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.google.android.play.core.integrity.StandardIntegrityManager;
import com.gallarel.android.ui.web.WheelWebViewFragment;

import java.util.HashMap;

import web.callbacks.IntegrityTokenCallback;
import failurelisteners.TokenFailureListener;
import integrity.IntegrityTokenHost;
import successlisteners.TokenSuccessListener;

public final class IntegrityTokenCommand extends WebCommand {
    public final WebCommandHost host;
    public final String requestHash;

    @Override
    public final void execute() {
        WheelWebViewFragment fragment = (WheelWebViewFragment) host;
        if (fragment.getActivity() != null) {
            IntegrityTokenHost helper = fragment.integrityTokenHost;
            IntegrityTokenCallback callback = new IntegrityTokenCallback(fragment, requestHash);
            HashMap<String, Object> params = new HashMap<>();
            params.put("flow_step", "request_integrity_token_start");
            params.put("request_hash", requestHash);
            helper.analytics.sendEvent("integrity_event", params);
            String error;
            // Both failure paths call the callback first and then reportFailure with the same
            // message. The issued request returns early, so reportFailure is skipped on that path.
            if (helper.getCloudProjectNumber() == 0L) {
                error = "Init fail, cloud project config error";
                callback.onTokenFailure("Init fail, cloud project config error");
            } else {
                StandardIntegrityManager.StandardIntegrityTokenProvider provider = helper.tokenProvider;
                if (provider != null) {
                    provider.request(StandardIntegrityManager.StandardIntegrityTokenRequest.builder().setRequestHash(requestHash).build())
                            .addOnSuccessListener(new TokenSuccessListener(helper, callback, requestHash))
                            .addOnFailureListener(new TokenFailureListener(helper, callback, requestHash));
                    return;
                }
                error = "Not ready to request token";
                callback.onTokenFailure("Not ready to request token");
                // Preparing the provider after the failure means this command still fails, while a
                // later command may find a provider ready.
                helper.prepareTokenProvider();
            }
            helper.reportFailure(requestHash, error);
        }
    }

    /**
     * request_hash stays null when the parameter is absent.
     */
    public IntegrityTokenCommand(@NonNull Context context, @NonNull Uri uri, @NonNull WebCommandHost host) {
        super(context);
        this.host = host;
        requestHash = uri.getQueryParameter("request_hash");
    }
}
