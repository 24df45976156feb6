package app.signin;

import androidx.annotation.Nullable;

/**
 * Options type that SignInClientBuilder casts to; equals and hashCode each throw
 * NullPointerException when called.
 */
public final class SignInOptionsInternal implements com.google.android.gms.common.api.a_2.d_2 {
   @Override
   public final boolean equals(@Nullable Object other) {
      throw null;
   }

   @Override
   public final int hashCode() {
      throw null;
   }
}
