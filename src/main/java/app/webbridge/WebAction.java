package app.webbridge;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Base class for an action requested by the web page.
 */
public abstract class WebAction {
  public final Context context;

  public WebAction(@NonNull Context context) {
    this.context = context;
  }

  public abstract void run();
}
