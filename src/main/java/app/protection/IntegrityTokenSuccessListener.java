/*
 * Handles a successful Play Integrity task by casting its result to a StandardIntegrityToken and
 * handing the token string to protectionLibrary.a, together with the context, tokenProvider and
 * both timestamps captured at construction, so each instance carries the data for one request.
 */
package app.protection;

import android.content.Context;

import com.google.android.play.core.integrity.d0_2;

import io.privonor.protection.j_2;

import java.util.Objects;

import com.google.android.gms.tasks.OnSuccessListener;

public final class IntegrityTokenSuccessListener implements OnSuccessListener<Object> {
    public final j_2 protectionLibrary;
    public final Context context;
    public final d0_2 tokenProvider;
    public final long startTimeMillis;
    public final long endTimeMillis;

    public IntegrityTokenSuccessListener(j_2 protectionLibrary, Context context, d0_2 tokenProvider, long startTimeMillis, long endTimeMillis) {
        this.protectionLibrary = protectionLibrary;
        this.context = context;
        this.tokenProvider = tokenProvider;
        this.startTimeMillis = startTimeMillis;
        this.endTimeMillis = endTimeMillis;
    }

    @Override
    public final void onSuccess(Object result) {
        j_2 protectionLibrary = this.protectionLibrary;
        Context context = this.context;
        d0_2 tokenProvider = this.tokenProvider;
        long startTimeMillis = this.startTimeMillis;
        long endTimeMillis = this.endTimeMillis;
        // The cast throws ClassCastException if the task completes with anything other than a
        // StandardIntegrityToken.
        com.google.android.play.core.integrity.StandardIntegrityManager.StandardIntegrityToken tokenResponse = (com.google.android.play.core.integrity.StandardIntegrityManager.StandardIntegrityToken) result;
        // A null protectionLibrary fails here with NullPointerException, before any token is
        // forwarded.
        Objects.requireNonNull(protectionLibrary);
        // The token string sits between the two timestamps in the argument order.
        protectionLibrary.a(context, tokenProvider, startTimeMillis, tokenResponse.token(), endTimeMillis);
    }
}
