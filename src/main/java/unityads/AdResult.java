/*
 * Shows the Unity Ads placement named by the ad info's unit id, routing its events through a
 * UnityShowListener bound to this controller.
 */
package unityads;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.gallarel.android.ad.base.AdSession;
import com.gallarel.android.models.AdInfo;
import com.unity3d.ads.UnityAds;

import app.adbase.AbstractAdController;
import app.adbase.AdController;

public final class AdResult extends AbstractAdController {
  public AdResult(@NonNull AdSession session, @NonNull AdInfo info) {
    super(session, info);
  }

  @Override
  public final void show(@NonNull Activity activity, @NonNull AdController.AdShowListener callback) {
    UnityAds.show(activity, info.getUnitId(), new UnityShowListener(this, callback));
  }

  @Override
  public final boolean isReady() {
    // Reports ready unconditionally; nothing here tracks load state, and destroy releases nothing.
    return true;
  }

  @Override
  public final void destroy() {
  }
}
