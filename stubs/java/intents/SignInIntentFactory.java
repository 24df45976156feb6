// Stand-in for play-services-auth's internal sign-in intent builder (an obfuscated class with its
// "GoogleSignInCommon" logger; play-services-auth needs Play services, absent here): the sign-in
// screen intent for a client's options, which opens the stand-in sign-in screen.
package intents;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.logging.Logger;

public final class SignInIntentFactory {
    public static final Logger logger = new Logger("GoogleSignInCommon");

    private SignInIntentFactory() {
    }

    public static Intent create(Context context, GoogleSignInOptions options) {
        return GoogleSignIn.getClient(context, options).getSignInIntent();
    }
}
