/*
 * Immutable value holding a token string with its expiration and creation timestamps, with equals,
 * hashCode and toString based on those values. equals accepts any TokenResult and compares through
 * its getters, so it can match other implementations of TokenResult.
 */
package app.installation;

import androidx.annotation.NonNull;

public final class AutoTokenResult extends TokenResult {
   public final String token;
   public final long tokenExpirationTimestamp;
   public final long tokenCreationTimestamp;

   public AutoTokenResult(String token, long tokenExpirationTimestamp, long tokenCreationTimestamp) {
      this.token = token;
      this.tokenExpirationTimestamp = tokenExpirationTimestamp;
      this.tokenCreationTimestamp = tokenCreationTimestamp;
   }

   @Override
   public final boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (o instanceof TokenResult) {
         TokenResult other = (TokenResult)o;
         // token must be non-null, because both equals and hashCode call methods on it directly.
         return this.token.equals(other.getToken()) && this.tokenExpirationTimestamp == other.getTokenExpirationTimestamp() && this.tokenCreationTimestamp == other.getTokenCreationTimestamp();
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Each part is folded in by XOR and then multiplied by 1000003. A long is reduced to an int
      // by XORing its high and low 32 bits, so 0x100000002L becomes 3.
      int h = this.token.hashCode();
      h ^= 1000003;
      h *= 1000003;
      long temp = this.tokenExpirationTimestamp;
      int h$expire = h ^ (int)(temp ^ temp >>> 32);
      h = h$expire;
      h *= 1000003;
      temp = this.tokenCreationTimestamp;
      int h$create = h ^ (int)(temp ^ temp >>> 32);
      return h$create;
   }

   @Override
   public final String toString() {
      // The printed prefix is InstallationTokenResult{token=, not the class name.
      StringBuilder object = new StringBuilder("InstallationTokenResult{token=");
      object.append(this.token);
      object.append(", tokenExpirationTimestamp=");
      object.append(this.tokenExpirationTimestamp);
      object.append(", tokenCreationTimestamp=");
      return androidx.activity.g_2.b(object, this.tokenCreationTimestamp, "}");
   }

   @Override
   @NonNull
   public final String getToken() {
      return this.token;
   }

   @Override
   @NonNull
   public final long getTokenCreationTimestamp() {
      return this.tokenCreationTimestamp;
   }

   @Override
   @NonNull
   public final long getTokenExpirationTimestamp() {
      return this.tokenExpirationTimestamp;
   }
}
