/*
 * Logs each Vungle playback event with its placement id. The events from creativeId through
 * onAdEnd go out at debug level. onError goes out at error level, with the exception's stack trace
 * appended when there is one.
 */
package io.privonor.wave

import com.vungle.warren.PlayAdCallback
import com.vungle.warren.error.VungleException

class VungleAdCallback(adapter: TertiaryAdapter, cacheableResponse: CacheableAdResponse) : PlayAdCallback {
    /**
     * Every debug line passes the isLoggable check in Logger.log, and by default Android treats
     * only INFO and above as loggable, so these lines appear only when the tag's level is lowered.
     */
    override fun creativeId(creativeId: String?) = Logger.debug("VungleAdCallback#creativeId: $creativeId")

    override fun onAdStart(placementId: String?) = Logger.debug("VungleAdCallback#onAdStart: $placementId")

    override fun onAdViewed(placementId: String?) = Logger.debug("VungleAdCallback#onAdViewed: $placementId")

    override fun onAdClick(placementId: String?) = Logger.debug("VungleAdCallback#onAdClick: $placementId")

    override fun onAdRewarded(placementId: String?) = Logger.debug("VungleAdCallback#onAdRewarded: $placementId")

    override fun onAdLeftApplication(placementId: String?) = Logger.debug("VungleAdCallback#onAdLeftApplication: $placementId")

    override fun onAdEnd(placementId: String?) = Logger.debug("VungleAdCallback#onAdEnd: $placementId")

    /**
     * The named throwable argument leaves level at its ERROR default; a null exception logs the
     * message alone.
     */
    override fun onError(placementId: String?, exception: VungleException?) =
        Logger.error("VungleAdCallback#onError: $placementId", throwable = exception)
}
