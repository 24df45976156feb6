// Stand-in for Pangle SDK (com.bytedance.sdk.openadsdk): banner ad. It fetches nothing: a load for a
// slot id after init (with or without bid markup) answers a banner whose view reports it was shown once attached.
package com.bytedance.sdk.openadsdk.api.banner;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

public class PAGBannerAd {
    private static Context context;
    private PAGBannerAdInteractionListener listener;
    private View bannerView;

    /** Context the stand-in builds banner views with (the real SDK keeps the one given to init). */
    public static void setContext(Context appContext) { context = appContext; }

    public static void loadAd(String placementId, PAGBannerRequest request, PAGBannerAdLoadListener listener) {
        if (!PAGSdk.isInitSuccess() || context == null) {
            listener.onError(PAGSdk.INIT_LOCAL_FAIL_CODE, "sdk not initialised");
        } else if (placementId == null || placementId.isEmpty()) {
            listener.onError(40006, "slot id is empty");
        } else {
            listener.onAdLoaded(new PAGBannerAd());
        }
    }

    public void setAdInteractionListener(PAGBannerAdInteractionListener listener) { this.listener = listener; }

    public View getBannerView() {
        if (bannerView == null) {
            bannerView = new FrameLayout(context);
            bannerView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override public void onViewAttachedToWindow(View v) {
                    if (listener != null) listener.onAdShowed();
                }

                @Override public void onViewDetachedFromWindow(View v) {
                    if (listener != null) listener.onAdDismissed();
                }
            });
        }
        return bannerView;
    }

    public void destroy() {
        listener = null;
        bannerView = null;
    }
}
