package app.signin;

import android.content.Context;
import android.os.Looper;

import app.common.ClientSettings;

/**
 * Creates sign-in clients for the API framework. The creation method first casts the untyped
 * options to SignInOptionsInternal, so any other options type fails with ClassCastException before
 * anything else runs.
 */
public final class SignInClientBuilder extends com.google.android.gms.common.api.a_2.a_3 {
   @Override
   public final com.google.android.gms.common.api.a_2.f_2 b(Context context, Looper looper, ClientSettings settings, Object options,
         com.google.android.gms.common.api.c_2.a_2 connectionCallbacks, com.google.android.gms.common.api.c_2.b_2 failedListener) {
      SignInOptionsInternal internalOptions = (SignInOptionsInternal)options;
      throw null;
   }
}
