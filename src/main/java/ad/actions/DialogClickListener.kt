/*
 * Handles secondary clicks for four screens, with kind choosing both the branch and the target
 * type. Kind 0 declines the opt-in, 1 opens the opt-in privacy view from the bottom sheet, 2
 * refreshes the MRAID info spacer and toggles the sheet, and any other kind toggles VAST mute. A
 * target of the wrong type for its kind throws ClassCastException on click.
 */
package ad.actions

import android.view.View
import io.privonor.wave.PrivonorBottomSheetActivity
import io.privonor.wave.DataPrivacyAnswerHandler
import io.privonor.wave.OptInPrivacyView
import io.privonor.wave.ui.vast.VastPlayer
import io.privonor.wave.ui.mraid.ui.PrivonorMraidActivity
import io.privonor.wave.ui.vast.ui.VastPlayerActivity

class DialogClickListener(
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
            1 -> {
                val activity = target as PrivonorBottomSheetActivity
                val handler = DataPrivacyAnswerHandler(activity)
                // The !! throws a NullPointerException if the privacy view reference is empty or
                // already cleared.
                activity.optinPrivacyViewRef.get()!!.show(activity, handler)
            }
            2 -> {
                val activity = target as PrivonorMraidActivity
                activity.updateSpacerView(activity.binding.infoLayout)
                PrivonorBottomSheetActivity.toggleDialog(activity, 3)
            }
            else -> {
                val activity = target as VastPlayerActivity
                val player: VastPlayer = activity.binding.videoPlayer
                // toggles mute only once the media player exists
                if (player.mediaPlayer != null) {
                    // The event is chosen from the state before the flip, so tapping while muted
                    // reports UNMUTE and then sets muted to false.
                    player.trackEvent(
                        if (player.muted) "UNMUTE" else "MUTE"
                    )
                    player.muted = !player.muted
                    player.applyMuteState()
                }
            }
        }
    }
}
