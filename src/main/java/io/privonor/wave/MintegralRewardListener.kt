/*
 * Routes Mintegral rewarded-video callbacks to MintegralAdapter handlers, each one given the
 * single CacheableAdResponse supplied at construction. A successful video load goes straight to
 * showing, a failed load becomes a load error, and closing after a complete view also reports the
 * reward and tracks REWARD_DELIVERED.
 */
package io.privonor.wave

import com.mbridge.msdk.out.MBridgeIds
import com.mbridge.msdk.out.RewardInfo
import com.mbridge.msdk.out.RewardVideoListener

class MintegralRewardListener(
    private val adapter: MintegralAdapter,
    private val cacheableAdResponse: CacheableAdResponse
) : RewardVideoListener {
    override fun onVideoLoadSuccess(ids: MBridgeIds?) {
        // Load success leads directly to handleShowAd rather than waiting for a separate show
        // call.
        adapter.handleShowAd(cacheableAdResponse)
    }

    override fun onShowFail(ids: MBridgeIds?, errorMsg: String?) {
        adapter.handleShowFail(errorMsg, cacheableAdResponse)
    }

    override fun onVideoAdClicked(ids: MBridgeIds?) {
        adapter.handleClick(cacheableAdResponse)
    }

    override fun onVideoComplete(ids: MBridgeIds?) {
        adapter.handleComplete(cacheableAdResponse)
    }

    /**
     * Endcard display and the general load success are ignored.
     */
    override fun onEndcardShow(ids: MBridgeIds?) = Unit
    override fun onLoadSuccess(ids: MBridgeIds?) = Unit

    /**
     * Mintegral's reason becomes the AdLoadException message, with an empty detail.
     */
    override fun onVideoLoadFail(ids: MBridgeIds?, reason: String?) =
        adapter.handleLoadError(
            cacheableAdResponse,
            PrivonorException("Failed to load Mintegral Rewarded Ad"),
            adapter.buildErrorParams(AdLoadException("", reason))
        )

    override fun onAdShow(ids: MBridgeIds?) = adapter.handleStart(cacheableAdResponse)

    override fun onAdClose(ids: MBridgeIds?, reward: RewardInfo?) {
        // Close is handled first, whether or not a reward follows.
        adapter.handleClose(cacheableAdResponse)

        // A null reward or an incomplete view grants nothing; the amount itself may be null when
        // the placement has no reward.
        if (reward?.isCompleteView == true) {
            val amount = cacheableAdResponse.adResponse.placement.reward?.amount
            adapter.notifyRepository.notifyReward(amount)
            adapter.eventTrackingRepository.track(
                TrackingEvent("REWARD_DELIVERED"),
                cacheableAdResponse.adResponse
            )
        }
    }
}
