package app.interstitial;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener;

import ads2.ShowableAd;

/**
 * 插屏广告事件转发器。
 *
 * <p>将 {@link PAGInterstitialAdInteractionListener} 的回调转发到
 * {@link InterstitialEventTracker}，并附带 {@link PagInterstitialWrapper}
 * 中的会话与广告信息。</p>
 *
 * <p>转发映射关系：</p>
 * <ul>
 *   <li>{@link #onAdShowed()}    → {@link InterstitialEventTracker#onImpression} （广告已展示）</li>
 *   <li>{@link #onAdClicked()}   → {@link InterstitialEventTracker#onClick}      （广告被点击）</li>
 *   <li>{@link #onAdDismissed()} → {@link InterstitialEventTracker#onDismiss}    （广告被关闭）</li>
 * </ul>
 */
public final class InterstitialEventForwarder implements PAGInterstitialAdInteractionListener {

    public final PagInterstitialWrapper ad;
    public final ShowableAd.AdEventListener listener;

    /**
     * Each callback reads session and info from the wrapper when it fires, so all three events
     * carry the same wrapper's ad data.
     */
    public InterstitialEventForwarder(PagInterstitialWrapper ad, ShowableAd.AdEventListener listener) {
        this.ad = ad;
        this.listener = listener;
    }

    /** 广告已被用户点击 */
    @Override
    public final void onAdClicked() {
        listener.onClick(ad.session, ad.adInfo);
    }

    /** 广告已被用户关闭 */
    @Override
    public final void onAdDismissed() {
        listener.onDismiss(ad.session, ad.adInfo);
    }

    /** 广告已展示（开始曝光） */
    @Override
    public final void onAdShowed() {
        listener.onImpression(ad.session, ad.adInfo);
    }
}
