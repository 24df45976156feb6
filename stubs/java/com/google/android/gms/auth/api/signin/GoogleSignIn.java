// Stand-in for Google Sign-In's GoogleSignIn entry points (play-services-auth needs Play services):
// clients, the result of the sign-in screen, and the last signed-in account, which is kept in the
// app's private preferences as Play services keeps it.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context, options);
    }

    /** Reads the result the sign-in screen returned; a signed-in account is remembered. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        GoogleSignInAccount account = data == null ? null : data.getParcelableExtra("googleSignInAccount");
        if (account == null) {
            Status status = data == null ? null : data.getParcelableExtra("googleSignInStatus");
            return Tasks.forException(new ApiException(status != null ? status : new Status(GoogleSignInStatusCodes.SIGN_IN_FAILED)));
        }
        return Tasks.forResult(account);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        SharedPreferences prefs = storage(context);
        if (!prefs.contains("email")) {
            return null;
        }
        String photo = prefs.getString("photoUrl", null);
        return new GoogleSignInAccount(prefs.getString("id", null), prefs.getString("idToken", null),
                prefs.getString("email", null), prefs.getString("displayName", null), photo != null ? Uri.parse(photo) : null);
    }

    /** Used by the stand-in sign-in screen, as Play services stores the account it signs in. */
    public static void remember(Context context, GoogleSignInAccount account) {
        storage(context).edit()
                .putString("id", account.getId())
                .putString("idToken", account.getIdToken())
                .putString("email", account.getEmail())
                .putString("displayName", account.getDisplayName())
                .putString("photoUrl", account.getPhotoUrl() != null ? account.getPhotoUrl().toString() : null)
                .commit();
    }

    static void forget(Context context) {
        storage(context).edit().clear().commit();
    }

    private static SharedPreferences storage(Context context) {
        return context.getApplicationContext().getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
    }
}
