/*
 * When the class loads, it builds the sign-in credentials and client builders, then creates the
 * "SignIn.API" object from the credentials builder and a new clientKey, which callers read through
 * the static fields.
 */
package app.signin;

import com.google.android.gms.common.api.Scope;

public final class SignIn {
   public static final SignInCredentialsBuilder CREDENTIALS_BUILDER;
   public static final SignInClientBuilder CLIENT_BUILDER;
   public static final com.google.android.gms.common.api.a_2<SignInOptions> API;

   static {
      com.google.android.gms.common.api.a_2.g_2 clientKey = new com.google.android.gms.common.api.a_2.g_2<>();
      CREDENTIALS_BUILDER = new SignInCredentialsBuilder();
      CLIENT_BUILDER = new SignInClientBuilder();
      new Scope("profile");
      new Scope("email");
      API = new com.google.android.gms.common.api.a_2<>("SignIn.API", CREDENTIALS_BUILDER, clientKey);
   }
}
