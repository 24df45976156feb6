/*
 * Carries the application Context and an enabled flag through the bindings; CoreServiceProvider
 * hands the flag to AnalyticsManager.
 */
package app.di2;

import android.content.Context;

import androidx.annotation.NonNull;

public final class AppContextConfig {

  public final Context context;
  public final boolean enabled;

  public AppContextConfig(
      @NonNull
      Context context,
      boolean enabled) {
    this.context = context;
    this.enabled = enabled;
  }

}
