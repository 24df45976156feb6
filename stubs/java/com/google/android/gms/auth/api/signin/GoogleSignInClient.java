// Stand-in for Google Sign-In's GoogleSignInClient (play-services-auth needs Play services): the
// sign-in intent opens the stand-in sign-in screen (internal.SignInHubActivity) with the options.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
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

    public Intent getSignInIntent() {
        Intent intent = new Intent(context, SignInHubActivity.class);
        intent.setAction("com.google.android.gms.auth.GOOGLE_SIGN_IN");
        intent.putExtra(SignInHubActivity.EXTRA_SERVER_CLIENT_ID, options.serverClientId);
        intent.putExtra(SignInHubActivity.EXTRA_REQUEST_EMAIL, options.email);
        intent.putExtra(SignInHubActivity.EXTRA_REQUEST_PROFILE, options.profile);
        return intent;
    }

    /**
     * Clears the stored account at once and returns an already completed task, where Play services
     * signs out asynchronously.
     */
    public Task<Void> signOut() {
        GoogleSignIn.forget(context);
        return Tasks.forResult(null);
    }
}
