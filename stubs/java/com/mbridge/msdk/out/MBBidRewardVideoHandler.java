// Stand-in for Mintegral SDK (com.mbridge.msdk): bid rewarded video handler. It fetches nothing: a
// load with a bid id answers success through the listener, a show plays through to close.
package com.mbridge.msdk.out;

import android.content.Context;

public class MBBidRewardVideoHandler {
    private final MBridgeIds ids;
    private RewardVideoListener listener;
    private boolean ready;

    public MBBidRewardVideoHandler(Context context, String placementId, String unitId) {
        ids = new MBridgeIds(placementId, unitId);
    }

    public void setRewardVideoListener(RewardVideoListener listener) { this.listener = listener; }

    public void loadFromBid(String bidToken) {
        if (bidToken == null || bidToken.isEmpty()) {
            if (listener != null) listener.onVideoLoadFail(ids, "empty bid token");
            return;
        }
        ready = true;
        if (listener != null) {
            listener.onLoadSuccess(ids);
            listener.onVideoLoadSuccess(ids);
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
