// Stand-in for Google Sign-In's sign-in screen (Play services' SignInHubActivity, absent here): it
// signs in the first Google account on the device (AccountManager, type com.google) and returns it
// built from what the app asked for: the email and name if requested, an ID token for the server
// client id. With no Google account on the device the user has nothing to pick: "cancelled".
package com.google.android.gms.auth.api.signin.internal;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.Status;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class SignInHubActivity extends Activity {
    public static final String EXTRA_SERVER_CLIENT_ID = "serverClientId";
    public static final String EXTRA_REQUEST_EMAIL = "requestEmail";
    public static final String EXTRA_REQUEST_PROFILE = "requestProfile";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Account[] accounts = AccountManager.get(this).getAccountsByType("com.google");
        Intent result = new Intent();
        if (accounts.length == 0) {
            result.putExtra("googleSignInStatus", new Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED));
            setResult(RESULT_CANCELED, result);
        } else {
            Intent request = getIntent();
            String email = accounts[0].name;
            String id = UUID.nameUUIDFromBytes(email.getBytes(StandardCharsets.UTF_8)).toString();
            String serverClientId = request.getStringExtra(EXTRA_SERVER_CLIENT_ID);
            String idToken = serverClientId == null ? null : idToken(serverClientId, id, email);
            GoogleSignInAccount account = new GoogleSignInAccount(id, idToken,
                    request.getBooleanExtra(EXTRA_REQUEST_EMAIL, false) ? email : null,
                    request.getBooleanExtra(EXTRA_REQUEST_PROFILE, false) ? email.substring(0, email.indexOf('@') < 0 ? email.length() : email.indexOf('@')) : null,
                    null);
            com.google.android.gms.auth.api.signin.GoogleSignIn.remember(this, account);
            result.putExtra("googleSignInAccount", account);
            result.putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
            setResult(RESULT_OK, result);
        }
        finish();
    }

    private static String idToken(String audience, String subject, String email) {
        try {
            String claims = new JSONObject().put("aud", audience).put("sub", subject).put("email", email).toString();
            return Base64.encodeToString(claims.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP | Base64.URL_SAFE);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
