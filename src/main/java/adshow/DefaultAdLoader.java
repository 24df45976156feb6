/*
 * Implements show by posting a runnable, built from this loader and the value 5, after 500 ms; the
 * Context passed to show is not used.
 */
package adshow;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.k_2;
import androidx.annotation.NonNull;

import com.gallarel.android.ad.base.AdSession;
import com.gallarel.android.models.AdInfo;

public final class DefaultAdLoader extends AdLoaderBase {
  /**
   * Bound to the main looper, so the posted runnable runs on the main thread whichever thread
   * calls show.
   */
  public final Handler handler = new Handler(Looper.getMainLooper());

  public DefaultAdLoader(@NonNull AdSession session, @NonNull AdInfo info,
      @NonNull AdLoadListener callback) {
    super(session, info, callback);
  }

  @Override
  public final void show(@NonNull Context context) {
    handler.postDelayed(new k_2(this, 5), 500L);
  }
}
