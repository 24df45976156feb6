// Stand-in for Mintegral SDK (com.mbridge.msdk): banner view. It fetches nothing: a load with markup
// answers success and an impression through the listener.
package com.mbridge.msdk.out;

import android.content.Context;
import android.widget.FrameLayout;

public class MBBannerView extends FrameLayout {
    private MBridgeIds ids = new MBridgeIds(null, null);
    private BannerAdListener listener;
    private BannerSize size;

    public MBBannerView(Context context) { super(context); }

    public void init(BannerSize size, String placementId, String unitId) {
        this.size = size;
        ids = new MBridgeIds(placementId, unitId);
    }

    private boolean allowClose = true;
    private int refreshTime;

    public void setAllowShowCloseBtn(boolean allow) { allowClose = allow; }

    public void setRefreshTime(int seconds) { refreshTime = seconds; }

    public void setBannerAdListener(BannerAdListener listener) { this.listener = listener; }

    /**
     * Unlike Mintegral, which fetches the ad for the bid, this reports success and an impression
     * at once and adds no view.
     */
    public void loadFromBid(String markup) {
        if (listener == null) return;
        if (size == null || markup == null || markup.isEmpty()) {
            listener.onLoadFailed(ids, size == null ? "banner not initialised" : "empty markup");
            return;
        }
        listener.onLoadSuccessed(ids);
        listener.onLogImpression(ids);
    }

    public void release() {
        listener = null;
        removeAllViews();
    }
}
