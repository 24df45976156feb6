/*
 * Requests a Pangle banner for the unit id in the inherited ad info and turns the SDK's
 * asynchronous result into the inherited load callback. A loaded ad is wrapped in a
 * BannerAdSession and reported as loaded. A failure passes on the SDK message.
 */
package ads.banner.pangle;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.datastore.preferences.protobuf.u0_2;

import app.banner.BannerAdSession;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerSize;
import com.gallarel.android.ad.base.AdSession;
import com.gallarel.android.models.AdInfo;

import adshow.AdLoadHost;
import adshow.AdLoaderBase;

public final class PangleBannerLoader extends AdLoaderBase {

    public PangleBannerLoader(@NonNull AdSession adSession, @NonNull AdInfo adInfo, @NonNull AdLoadHost.AdLoadListener listener) {
        super(adSession, adInfo, listener);
    }

    @Override
    public final void show(@NonNull Context context) {
        // Both sides come from the same value of u0_2.z(): the width is that value rounded, and
        // the height is it times 5/32 rounded, so a value of 320 gives a 320 by 50 banner.
        PAGBannerAd.loadAd(
            info.getUnitId(),   // Ad slot id
            new PAGBannerRequest(
                new PAGBannerSize(      // Ad size
                    Math.round(u0_2.z()),               // Ad width
                    Math.round(u0_2.z() * 5f / 32f)     // Ad height
                )
            ),
            new PAGBannerAdLoadListener() {
                @Override
                public final void onAdLoaded(PAGBannerAd ad) {
                    // Reports the session and info this loader was built with, plus a
                    // BannerAdSession holding them and the loaded ad.
                    callback.onLoaded(session, info, new BannerAdSession(session, info, ad));
                }

                @Override
                public final void onError(int code, String message) {
                    // The numeric error code is dropped, so only the message reaches the callback.
                    callback.onFailed(session, info, message);
                }
            });
    }
}
