package adshow;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Anything that can present an ad when given only a Context.
 */
public interface AdLoadHost {
  void show(@NonNull Context context);

  interface AdLoadListener {
  }
}
