/*
 * Runs when an integrity token request succeeds and reports the result as one analytics event. The
 * request hash given at construction ties the event to the request that produced the token.
 */
package successlisteners;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.integrity.StandardIntegrityManager;

import java.util.HashMap;

import integrity.IntegrityTokenHost;

/**
 * Logs the integrity token obtained for one page request, tagged with its request hash.
 */
public final class TokenSuccessListener implements OnSuccessListener<StandardIntegrityManager.StandardIntegrityToken> {
    public final IntegrityTokenHost helper;
    public final IntegrityTokenHost.IntegrityTokenListener callback;
    public final String requestHash;

    public TokenSuccessListener(IntegrityTokenHost helper, IntegrityTokenHost.IntegrityTokenListener callback, String requestHash) {
        this.helper = helper;
        this.callback = callback;
        this.requestHash = requestHash;
    }

    @Override
    public void onSuccess(StandardIntegrityManager.StandardIntegrityToken token) {
        // The token string itself goes into the event payload next to the hash, and the event is
        // sent through the helper's analytics.
        HashMap<String, Object> event = new HashMap<>();
        event.put("flow_step", "request_integrity_token_success");
        event.put("request_hash", requestHash);
        event.put("integrity_token", token.token());
        helper.analytics.sendEvent("integrity_event", event);
    }
}
