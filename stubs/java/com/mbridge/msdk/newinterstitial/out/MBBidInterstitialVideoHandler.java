// Stand-in for Mintegral SDK (com.mbridge.msdk): bid interstitial handler. It fetches nothing: a
// load with a bid id answers success through the listener, a show plays through to close.
package com.mbridge.msdk.newinterstitial.out;

import android.content.Context;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;

public class MBBidInterstitialVideoHandler {
    private final MBridgeIds ids;
    private NewInterstitialListener listener;
    private boolean ready;

    public MBBidInterstitialVideoHandler(Context context, String placementId, String unitId) {
        ids = new MBridgeIds(placementId, unitId);
    }

    public void setInterstitialVideoListener(NewInterstitialListener listener) { this.listener = listener; }

    public void loadFromBid(String bidToken) {
        if (bidToken == null || bidToken.isEmpty()) {
            if (listener != null) listener.onResourceLoadFail(ids, "empty bid token");
            return;
        }
        ready = true;
        if (listener != null) {
            listener.onLoadCampaignSuccess(ids);
            listener.onResourceLoadSuccess(ids);
        }
    }

    public boolean isBidReady() { return ready; }

    public void showFromBid() {
        if (listener == null) return;
        if (!ready) {
            listener.onShowFail(ids, "no ad loaded");
            return;
        }
        ready = false;
        listener.onAdShow(ids);
        listener.onVideoComplete(ids);
        listener.onAdClose(ids, new RewardInfo(true));
    }
}
