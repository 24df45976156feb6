/*
 * Base for views that keep the Context they were built with.
 */
package signup;

import android.content.Context;

import androidx.annotation.NonNull;

public abstract class BaseView {
  public final Context context;

  public BaseView(@NonNull Context context) {
    this.context = context;
  }
}
