/*
 * Declares something that can show an ad in a Context, plus a listener that reports either a
 * loaded cached ad or a failure with an optional message.
 */
package adshow;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ads.cache.CachedAd;
import com.gallarel.android.ad.base.AdSession;
import com.gallarel.android.models.AdInfo;

public interface AdLoadHost {
  void show(@NonNull Context context);

  interface AdLoadListener {
    void onLoaded(@NonNull AdSession session, @NonNull AdInfo info, @NonNull CachedAd ad);

    void onFailed(@NonNull AdSession session, @NonNull AdInfo info, @Nullable String message);
  }
}
