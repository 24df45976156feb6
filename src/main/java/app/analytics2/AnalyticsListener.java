package app.analytics2;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * Receives the parameters of an analytics event.
 */
public interface AnalyticsListener {
  /**
   * The bundle may be null and is passed on as is.
   */
  void onEvent(@Nullable Bundle bundle);
}
