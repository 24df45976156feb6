// Stand-in for Google Sign-In's GoogleSignInClient (play-services-auth needs Play services): the
// sign-in intent opens the stand-in sign-in screen (internal.SignInHubActivity) with the options.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.dynamite.DynamiteModule;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignInClient {
    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    public Context getApplicationContext() {
        return context.getApplicationContext();
    }

    public GoogleSignInOptions getSignInOptions() {
        return options;
    }

    /**
     * Which sign-in implementation serves this client: 4 when Play services is available, 2 when it
     * can be installed or updated or no fallback module is present, else 3 (the fallback module).
     */
    public int implementationType() {
        GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        int status = availability.isGooglePlayServicesAvailable(context, 12451000);
        if (status == ConnectionResult.SUCCESS) {
            return 4;
        }
        if (availability.getErrorResolutionIntent(context, status, null) != null
                || DynamiteModule.getLocalVersion(context, "com.google.android.gms.auth.api.fallback") == 0) {
            return 2;
        }
        return 3;
    }

    public Intent getSignInIntent() {
        Intent intent = new Intent(context, SignInHubActivity.class);
        intent.setAction("com.google.android.gms.auth.GOOGLE_SIGN_IN");
        intent.putExtra(SignInHubActivity.EXTRA_SERVER_CLIENT_ID, options.serverClientId);
        intent.putExtra(SignInHubActivity.EXTRA_REQUEST_EMAIL, options.email);
        intent.putExtra(SignInHubActivity.EXTRA_REQUEST_PROFILE, options.profile);
        return intent;
    }

    public Task<Void> signOut() {
        GoogleSignIn.forget(context);
        return Tasks.forResult(null);
    }
}
