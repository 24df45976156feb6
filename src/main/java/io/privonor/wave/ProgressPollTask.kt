/*
 * A timer task that samples a VastPlayer's playback position into pendingEvents and compares the
 * oldest and newest samples to detect stalls. When playback stops advancing it posts showLoader
 * once, and when playback advances again it posts reset once, using needsReset as the shared flag.
 */
package io.privonor.wave

import io.privonor.wave.ui.vast.VastPlayer
import java.util.TimerTask

class ProgressPollTask(private val player: VastPlayer) : TimerTask() {
    companion object {
      private const val START_INDEX = 0 ;
    }
    override fun run() {
        player.pendingEvents?.apply {
            // Checks start only once more than 20 samples are held, and the oldest sample is then
            // dropped before a new one is added, so the window stays at 21 positions.
            if (size > 20) {
                // Compares the oldest and newest sampled positions to see whether playback advances
                if ((this[START_INDEX] as Number).toInt() < (this[lastIndex] as Number).toInt()) {
                    if (player.needsReset) {
                        player.needsReset = false
                        player.handler.post { player.reset() }
                    }
                } else if (!player.needsReset) {
                    player.needsReset = true
                    player.handler.post { player.showLoader("") }
                }
                removeAt(START_INDEX)
            }
            player.mediaPlayer?.currentPosition?.run {
                add(this)
            }
        }
    }

}
