/*
 * Handles a second set of clicks. An opt-in view reports a negative result and closes its choices
 * dialog, while a VAST player reports a video click.
 */
package ad.actions

import android.view.View
import io.privonor.wave.OptInPrivacyView
import io.privonor.wave.LoadState
import io.privonor.wave.TrackingEvent
import io.privonor.wave.ui.vast.VastPlayer

/**
 * Kind 0 needs an OptInPrivacyView target; any other kind needs a VastPlayer.
 */
class TrackingClickListener(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val privacyView = target as OptInPrivacyView
                privacyView.notifyResult(false)
                privacyView.optInChoicesDialog.dismiss()
            }
            else -> {
                val player = target as VastPlayer
                // With no ad or no video clicks, clickThrough is null and trackings is empty, but
                // the event and the callbacks below still fire.
                val clickThrough = player.vastAd?.videoClicks?.clickThrough
                val trackings = player.vastAd?.videoClicks?.clickTrackings.orEmpty()
                player.sendEvent(TrackingEvent("CLICKTRACKING", trackings))
                player.progressListener?.onError(clickThrough)
                // The player's callback moves to Loading after the click has been handed on.
                player.callback?.onStatusChanged(LoadState.Loading)
            }
        }
    }
}
