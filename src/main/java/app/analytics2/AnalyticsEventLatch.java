package app.analytics2;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Passes events to the {@link AnalyticsForwarder} and then waits a short time
 * for the matching "_ae" event to arrive through
 * {@link EventSubscriber#handleEvent(String, Bundle)}.
 */
public final class AnalyticsEventLatch implements EventSubscriber, AnalyticsListener {

  /**
   * Milliseconds to wait for the "_ae" echo before giving up.
   */
  private final static long TIMEOUT = 500;
  private final TimeUnit unit = TimeUnit.MILLISECONDS;

  public final AnalyticsForwarder delegate;
  public final Object lock = new Object();

  /**
   * Set only while onEvent holds the lock; null means no event is awaited.
   */
  public CountDownLatch latch;

  public AnalyticsEventLatch(@NonNull AnalyticsForwarder delegate) {
    this.delegate = delegate;
  }

  @Override
  public void handleEvent(@NonNull String event, @NonNull Bundle params) {
    // Read once so a concurrent reset to null cannot cause a null dereference between the check
    // and countDown.
    final CountDownLatch latch = this.latch;
    if (latch == null) {
      return;
    }
    // Only the "_ae" event releases the waiter; other events are ignored.
    if ("_ae".equals(event)) {
      latch.countDown();
    }
  }

  @Override
  public void onEvent(@Nullable Bundle bundle) {
    // only one event is delivered and awaited at a time
    synchronized (lock) {
      Objects.toString(bundle);
      Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE);
      // create CountDownLatch with count 1
      latch = new CountDownLatch(1);
      // deliver event
      delegate.onEvent(bundle);
      Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE);
      // block until the "_ae" event is seen or the timeout passes
      try {
        // A timeout or interrupt simply ends the wait; the event is still delivered either way.
        if (latch.await(TIMEOUT, unit)) {
          Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE);
        }
      } catch (InterruptedException ignored) {
      }
      // clean up
      latch = null;
    }
  }

}
