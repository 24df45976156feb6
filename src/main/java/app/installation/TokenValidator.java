/*
 * Decides whether a stored token needs refreshing by comparing prefs.b() plus prefs.g() against
 * the current time in seconds plus one hour. A single instance is created lazily and then shared.
 */
package app.installation;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.play.core.integrity.f_2;

import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class TokenValidator {
   /**
    * Matches a whole string made of "A" followed by exactly 38 word characters or hyphens, 39
    * characters in all.
    */
   public static final Pattern AUTH_TOKEN_PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");
   public static final long ONE_HOUR_SECONDS = TimeUnit.HOURS.toSeconds(1L);
   public static TokenValidator instance;

   public final f_2 clock;

   public TokenValidator(f_2 clock) {
      this.clock = clock;
   }

   /**
    * The first call creates f_2.b if it is null, along with the instance. Later calls return the
    * same instance, which keeps the clock it was first given.
    */
   public static TokenValidator getInstance() {
      if (f_2.b == null) {
         f_2.b = new f_2(2);
      }
      f_2 clock = f_2.b;
      if (instance == null) {
         instance = new TokenValidator(clock);
      }

      return instance;
   }

   public final long currentTimeMillis() {
      Objects.requireNonNull(this.clock);
      return System.currentTimeMillis();
   }

   public final long currentTimeSeconds() {
      return TimeUnit.MILLISECONDS.toSeconds(this.currentTimeMillis());
   }

   // True when there is no auth token or it expires within the next hour.
   public final boolean isExpired(@NonNull com.google.firebase.installations.local.b_2 prefs) {
      if (!TextUtils.isEmpty(prefs.a())) {
         long expiresInSeconds = prefs.g();
         // With prefs.b() = 1000 and prefs.g() = 7200 the sum is 8200. At 4600 seconds, 4600 +
         // 3600 = 8200 is not above it, so the token is not expired. At 4601 it is expired.
         return prefs.b() + expiresInSeconds < this.currentTimeSeconds() + ONE_HOUR_SECONDS;
      } else {
         return true;
      }
   }
}
