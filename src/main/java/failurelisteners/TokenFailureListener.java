/*
 * Play Services failure callback for an integrity token request. It first passes the error text to
 * the waiting listener, then reports the same text to the host together with the request hash it
 * was created with.
 */
package failurelisteners;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

import integrity.IntegrityTokenHost;

/**
 * Tells the page that its integrity token request failed and logs the failure.
 */
public final class TokenFailureListener implements OnFailureListener {
    public final IntegrityTokenHost helper;
    public final IntegrityTokenHost.IntegrityTokenListener callback;
    public final String requestHash;

    public TokenFailureListener(IntegrityTokenHost helper, IntegrityTokenHost.IntegrityTokenListener callback, String requestHash) {
        this.helper = helper;
        this.callback = callback;
        this.requestHash = requestHash;
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        // Falls back to toString when the exception has no message, so a bare
        // IllegalStateException yields its class name instead of null.
        String error = e.getMessage() != null ? e.getMessage() : e.toString();
        callback.onTokenFailure(error);
        helper.reportFailure(requestHash, error);
    }
}
