/*
 * Abstract token value exposing the token string and its creation and expiration timestamps as
 * longs.
 */
package app.installation;

import androidx.annotation.NonNull;

public abstract class TokenResult {
   @NonNull
   public abstract String getToken();

   @NonNull
   public abstract long getTokenCreationTimestamp();

   @NonNull
   public abstract long getTokenExpirationTimestamp();
}
