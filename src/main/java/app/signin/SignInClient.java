package app.signin;

import app.auth.SignInResponse;

/**
 * Declares the sign-in operations a client offers beyond its base client type, from handling
 * responses to ending a session.
 */
public interface SignInClient extends com.google.android.gms.common.api.a_2.f_2 {
   void handleSignInResponse(SignInResponse response);

   void saveDefaultAccount(com.google.android.gms.common.internal.b_2 accountAccessor, boolean useDefault);

   void signOut();

   void revokeAccess();
}
