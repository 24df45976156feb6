/*
 * Discards every analytics event; onEvent only asks whether debug logging is enabled and ignores
 * the answer.
 */
package app.analytics2;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;

public final class NoOpAnalyticsListener implements AnalyticsListener {

  @Override
  public void onEvent(@Nullable Bundle bundle) {
    Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
  }

}
