/*
 * Bridges Mintegral interstitial callbacks to the adapter, tying every event to the cachedAd given
 * at construction. Show, click, close and video completion are forwarded as lifecycle events. A
 * resource load success triggers handleShowAd, and load or show failures become error reports. The
 * remaining callbacks only log.
 */
package io.privonor.wave

import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener
import com.mbridge.msdk.out.MBridgeIds
import com.mbridge.msdk.out.RewardInfo

class MintegralInterstitialListener(
  private val adapter: MintegralAdapter,
  private val cachedAd: CacheableAdResponse,
) : NewInterstitialListener {
  override fun onAdClicked(ids: MBridgeIds) {
    Logger.debug("onAdClicked: $ids")
    adapter.handleClick(cachedAd)
  }

  override fun onAdClose(ids: MBridgeIds, info: RewardInfo) {
    adapter.handleClose(cachedAd)
    Logger.debug("onAdClose: $ids, $info")
  }

  /**
   * Only logs; unlike onAdClose, it does not call handleClose.
   */
  override fun onAdCloseWithNIReward(ids: MBridgeIds, info: RewardInfo) {
    Logger.debug("onAdCloseWithNIReward: $ids, $info")
  }

  override fun onAdShow(ids: MBridgeIds) {
    Logger.debug("onAdShow: $ids")
    adapter.handleStart(cachedAd)
  }

  override fun onEndcardShow(ids: MBridgeIds) {
    Logger.debug("onEndcardShow: $ids")
  }

  override fun onLoadCampaignSuccess(ids: MBridgeIds) {
    Logger.debug("onLoadCampaignSuccess: $ids")
  }

  /**
   * Mintegral's message travels in the AdLoadException given to buildErrorParams, while the
   * exception passed alongside is a fixed PrivonorException.
   */
  override fun onResourceLoadFail(ids: MBridgeIds, msg: String?) {
    adapter.handleLoadError(
      cachedAd,
      PrivonorException(
        "Failed to load Mintegral ad",
      ),
      adapter.buildErrorParams(
        AdLoadException(
          detail = "",
          message = msg,
          cause = null,
        ),
      ),
    )
  }

  override fun onResourceLoadSuccess(ids: MBridgeIds) {
    adapter.handleShowAd(cachedAd)
  }

  override fun onShowFail(ids: MBridgeIds, msg: String?) {
    Logger.debug("onShowFail: $ids, $msg")
    adapter.handleShowFail(msg, cachedAd)
  }

  override fun onVideoComplete(ids: MBridgeIds) {
    Logger.debug("onVideoComplete: $ids")
    adapter.handleComplete(cachedAd)
  }
}
