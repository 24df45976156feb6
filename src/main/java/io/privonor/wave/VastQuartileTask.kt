/*
 * Timer task that polls the VAST player's media position, saves it as the resume point, and fires
 * tracking events as playback crosses 0, 25, 50 and 75 percent. player.tickCount is the step
 * counter, and each run advances at most one step. After the third-quartile step, the player's
 * poll timer is cancelled.
 */
package io.privonor.wave

import io.privonor.wave.ui.vast.VastPlayer
import java.util.TimerTask

class VastQuartileTask(private val player: VastPlayer) : TimerTask() {

    override fun run() {
        val progress = try {
            val position = player.mediaPlayer?.currentPosition ?: 0
            player.resumePosition = position
            val duration = player.mediaPlayer?.duration ?: 0
            // Returns before any event while the duration is unknown, but only after saving the
            // position.
            if (duration == 0) {
                return
            }
            // Integer percent: 15000 ms of 40000 ms gives 37, which passes step 1's threshold of
            // 25.
            position * 100 / duration
        } catch (e: Exception) {
            Logger.error("QuartileTimer error: ${e.message}")
            // Any exception cancels this task for good.
            this.cancel()
            return
        }

        // Step 0's threshold is 0, so it fires on the first run with a known duration.
        if (progress >= (25 * player.tickCount)) {
            when (player.tickCount) {
                0 -> {
                    if (!player.isMuteRequested) {
                        player.isMuteRequested = true
                        player.progressListener?.onClosed()
                    }

                    if (!player.isClickable) {
                        player.isClickable = true
                        player.sendEvent(TrackingEvent("IMPRESSION", player.vastAd?.impressions ?: listOf()))
                    }

                    player.trackEvent("START")
                    player.callback?.onStatusChanged(LoadState.Loading)
                }
                1 -> player.trackEvent("FIRSTQUARTILE")
                2 -> player.trackEvent("MIDPOINT")
                3 -> {
                    player.trackEvent("THIRDQUARTILE")
                    player.pollTimer?.cancel()
                    player.pollTimer = null
                }
            }
            player.tickCount++
        }
    }
}
