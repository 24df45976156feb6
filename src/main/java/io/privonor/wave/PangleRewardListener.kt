/*
 * Relays Pangle rewarded-ad events for one cached response to the adapter. A show goes to onStart,
 * a click to trackClick, a dismissal to onClose, and a failed reward to handleShowError with no
 * second argument.
 */
package io.privonor.wave

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener
import io.privonor.wave.api.shared.placement.v1.PlacementType

class PangleRewardListener(private val adapter: PangleAdapter, private val cacheableResponse: CacheableAdResponse) :
    PAGRewardedAdInteractionListener {
    override fun onUserEarnedReward(rewardItem: PAGRewardItem?) {
        val itemRewardAmount = rewardItem?.rewardAmount
        // Pangle's amount only gates the reward: the item and its amount must be non-null and the
        // placement must be VIDEO_REWARDED. The amount actually reported is the placement's own
        // reward amount, which may be null.
        itemRewardAmount?.let { rewardAmount ->
            if (cacheableResponse.adResponse.placement.type == PlacementType.VIDEO_REWARDED) {
                adapter.notifyRepository.notifyReward(cacheableResponse.adResponse.placement.reward?.amount)
                // Runs after notifyReward, so the REWARD_DELIVERED event is tracked only once the
                // reward has been handed to the notify repository.
                adapter.eventTrackingRepository.track(
                    TrackingEvent("REWARD_DELIVERED"),
                    cacheableResponse.adResponse,
                )
            }
        }
    }

    override fun onUserEarnedRewardFail(code: Int, errorMsg: String?) {
        adapter.handleShowError(cacheableResponse, null)
    }

    override fun onAdClicked() {
        adapter.trackClick(cacheableResponse)
    }

    override fun onAdDismissed() {
        adapter.onClose(cacheableResponse)
    }

    override fun onAdShowed() {
        adapter.onStart(cacheableResponse)
    }
}
