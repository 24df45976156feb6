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
        player.handler?.post {
            when {
                player.vastCompanionView?.visibility != View.VISIBLE ->
                    player.showCompanionView(player.vastCompanionView, timer = this)
                player.vastControllerView?.visibility != View.VISIBLE ->
                    player.showController()
            }
        }
    }
}
