/*
 * Holds the session, ad info and load listener that each AdLoadHost subclass works with, fixed at
 * construction and exposed as public final fields.
 */
package adshow;

import androidx.annotation.NonNull;

import com.gallarel.android.ad.base.AdSession;
import com.gallarel.android.models.AdInfo;

public abstract class AdLoaderBase implements AdLoadHost {
  public final AdSession session;
  public final AdInfo info;
  public final AdLoadListener callback;

  public AdLoaderBase(@NonNull AdSession session,
      @NonNull AdInfo info,
      @NonNull AdLoadListener callback) {
    this.session = session;
    this.info = info;
    this.callback = callback;
  }
}
