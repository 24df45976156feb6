/*
 * Wraps a Pangle (PAG) interstitial ad together with the session and ad info kept by BaseAd. show
 * first attaches an InterstitialEventForwarder bound to this wrapper and the caller's listener,
 * and only then asks the SDK to show the ad, so show, click and dismiss callbacks reach the
 * listener tagged with this ad's session and info.
 */
package app.interstitial;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.gallarel.android.ad.base.AdSession;
import com.gallarel.android.models.AdInfo;

import ads2.BaseAd;
import ads2.ShowableAd;

/**
 * 穿山甲（Pangle / PAG）插屏广告包装类。
 *
 * <p>继承自 {@link BaseAd}，封装穿山甲 SDK 的 {@link PAGInterstitialAd} 实例，
 * 将穿山甲的广告交互回调通过 {@link BaseInterstitialAd.AdEventListener} 转发给上层业务。</p>
 */
public final class PagInterstitialWrapper extends BaseAd {

    /** 穿山甲原生插屏广告对象 */
    public final PAGInterstitialAd pagInterstitialAd;

    public PagInterstitialWrapper(@NonNull AdSession session,
                                  @NonNull AdInfo info,
                                  @NonNull PAGInterstitialAd pagInterstitialAd) {
        // Session and info are stored by BaseAd; the forwarder later reads them from this wrapper
        // on every callback.
        super(session, info);
        this.pagInterstitialAd = pagInterstitialAd;
    }

    /**
     * A new forwarder replaces any earlier one on each call, so only the latest listener receives
     * events.
     */
    @Override
    public final void show(@NonNull Activity activity, @NonNull ShowableAd.AdEventListener listener) {
        // 注册交互事件转发器，将穿山甲回调转发给 listener
        pagInterstitialAd.setAdInteractionListener(new InterstitialEventForwarder(this, listener));
        // 触发穿山甲原生展示逻辑
        pagInterstitialAd.show(activity);
    }

    /**
     * 穿山甲插屏广告的就绪状态，恒为 {@code true}。
     */
    @Override
    public final boolean isReady() {
        // Readiness is not queried from the SDK; a wrapper is always reported as showable once it
        // exists.
        return true;
    }

}
