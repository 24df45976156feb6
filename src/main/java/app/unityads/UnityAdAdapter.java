/*
 * Wraps a Unity Ads placement as a BaseAd that always reports itself ready and shows through
 * UnityAds.show.
 */
package app.unityads;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.gallarel.android.ad.base.AdSession;
import com.gallarel.android.models.AdInfo;
import com.unity3d.ads.UnityAds;

import ads2.BaseAd;
import ads2.ShowableAd;

public final class UnityAdAdapter extends BaseAd {

    @Override
    public final boolean isReady() {
        return true;
    }

    public UnityAdAdapter(
            @NonNull AdSession session,
            @NonNull AdInfo info) {
        super(session, info);
    }

    @Override
    public final void show(@NonNull Activity activity, @NonNull ShowableAd.AdEventListener callback) {
        // Each show gets a new listener tied to this ad's session and info; the unit id serves as
        // the placement id passed to UnityAds.show.
        UnityShowListener unityShowListener = new UnityShowListener(this, callback);
        UnityAds.show(activity, adInfo.getUnitId(), unityShowListener);
    }
}
