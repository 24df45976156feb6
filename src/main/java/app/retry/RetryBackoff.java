/*
 * Tracks a failure count and the earliest time of the next attempt, both set from HTTP response
 * codes. canRequest is checked before each request. Every method locks on this instance, so the
 * two fields change together.
 */
package app.retry;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.installation.TokenValidator;

/**
 * Utility class for tracking the backoff period for retry requests.
 */
public final class RetryBackoff {
    /**
     * 86,400,000 ms. This wait is used after failures other than 429 and 5xx.
     */
    public static final long FALLBACK_DELAY_MILLIS = TimeUnit.HOURS.toMillis(24);
    /**
     * Cap of 1,800,000 ms on the backoff for 429 and 5xx.
     */
    public static final long MAX_BACKOFF_MILLIS = TimeUnit.MINUTES.toMillis(30);

    public long nextAttemptTime;
    public int failureCount;
    public final TokenValidator clock;

    public RetryBackoff() {
        clock = TokenValidator.getInstance();
    }

    public final void onResponseCode(int responseCode) {
        synchronized (this) {
            // Codes 2xx, 401 and 404 reset the count. Any earlier next-attempt time is left as it
            // was, but canRequest ignores it once the count is 0.
            if ((responseCode >= 200 && responseCode < 300) || responseCode == 401 || responseCode == 404) {
                synchronized (this) {
                    failureCount = 0;
                }
            } else {
                ++failureCount;
                long delayMillis;
                synchronized (this) {
                    if (responseCode == 429 || (responseCode >= 500 && responseCode < 600)) {
                        // After a third 503 in a row, the count is 3, so this term is 8. With a
                        // random part of 500, the delay is 508 ms.
                        double exponential = Math.pow(2.0, failureCount);
                        Objects.requireNonNull(clock);
                        delayMillis = (long) Math.min(
                                exponential + (long) (Math.random() * 1000.0),
                                MAX_BACKOFF_MILLIS
                        );
                    } else {
                        delayMillis = FALLBACK_DELAY_MILLIS;
                    }
                }
                // The delay is measured from the moment this response is recorded.
                nextAttemptTime = clock.currentTimeMillis() + delayMillis;
            }
        }
    }

    public final synchronized boolean canRequest() {
        // True when there are no failures, or when the clock has passed the next-attempt time.
        return failureCount == 0 || clock.currentTimeMillis() > nextAttemptTime;
    }
}
