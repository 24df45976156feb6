// Stand-in for Pangle's banner ad (com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd): the
// banner view is an empty frame; it reports "showed" once it is attached to a window.
package com.bytedance.sdk.openadsdk.api.banner;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.api.PAGStandIn;

public class PAGBannerAd {
    private final PAGBannerSize size;
    private PAGBannerAdInteractionListener listener;
    private View view;

    PAGBannerAd(PAGBannerSize size) {
        this.size = size;
    }

    public static void loadAd(String slotId, PAGBannerRequest request, PAGBannerAdLoadListener listener) {
        PAGStandIn.answer(slotId, new PAGBannerAd(request.getAdSize()), listener);
    }

    public void setAdInteractionListener(PAGBannerAdInteractionListener listener) {
        this.listener = listener;
    }

    public View getBannerView() {
        if (view == null) {
            Context context = android.app.AppGlobals.getInitialApplication();
            FrameLayout frame = new FrameLayout(context);
            frame.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (listener != null) {
                        listener.onAdShowed();
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            frame.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdClicked();
                }
            });
            view = frame;
        }
        return view;
    }

    public void destroy() {
        listener = null;
        view = null;
    }
}
