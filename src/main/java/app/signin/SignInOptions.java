package app.signin;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.Objects;

import app.common.ObjectUtils;

/**
 * Options value with one shared DEFAULT_OPTIONS instance. Its equality and hash code come from
 * fixed constants rather than from instance state, so every instance gets the same hash code.
 */
public final class SignInOptions implements com.google.android.gms.common.api.a_2.d_2 {
   @NonNull
   public static final SignInOptions DEFAULT_OPTIONS = new SignInOptions();

   @Override
   public final boolean equals(@Nullable Object other) {
      // Identity returns true at once; null or any non-SignInOptions object returns false.
      if (other == this) {
         return true;
      } else if (!(other instanceof SignInOptions)) {
         return false;
      } else {
         SignInOptions options = (SignInOptions)other;
         Objects.requireNonNull(options);
         // The result is the same fixed chain of null-to-null comparisons for any pair of
         // instances, so it never depends on either object's state.
         return ObjectUtils.equal(null, null) && ObjectUtils.equal(null, null) && ObjectUtils.equal(null, null) && ObjectUtils.equal(null, null) && ObjectUtils.equal(null, null);
      }
   }

   @Override
   public final int hashCode() {
      // All nine slots are constants, four Boolean.FALSE and five null, so every instance hashes
      // to the same value.
      Object[] values = new Object[9];
      Boolean disabled = Boolean.FALSE;
      values[0] = disabled;
      values[1] = disabled;
      values[2] = null;
      values[3] = disabled;
      values[4] = disabled;
      values[5] = null;
      values[6] = null;
      values[7] = null;
      values[8] = null;
      return Arrays.hashCode(values);
   }
}
