package io.privonor.wave

import android.view.View

import io.privonor.wave.ui.vast.VastPlayer

import java.util.TimerTask

class VastPlayerTask(private val player: VastPlayer) : TimerTask() {
    override fun run() {
        if (player.mediaPlayer == null) {
            cancel()
            return
        }
        player.handler.post {
            // Each tick samples the position for the stall check and reports the progress as
            // Dimensions(position, duration).
            player.mediaPlayer?.let { mp ->
                player.pendingEvents?.add(mp.currentPosition)
                player.callback?.onStatusChanged(LoadState.Dimensions(mp.currentPosition, mp.duration))
            }
        }
    }
}
