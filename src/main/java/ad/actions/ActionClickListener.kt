/*
 * Handles the positive or primary click for four unrelated screens, with kind choosing both the
 * branch and the type that target is cast to. Kind 0 accepts the opt-in choice, 1 opens the
 * license screen from the bottom sheet, 2 handles the MRAID close button, and every other kind
 * resizes the VAST info sheet's spacer. A target of the wrong type for its kind throws
 * ClassCastException on click.
 */
package ad.actions

import android.content.Intent
import android.view.View
import io.privonor.wave.PrivonorBottomSheetActivity
import io.privonor.wave.BridgeMethod
import io.privonor.wave.Logger
import io.privonor.wave.MainViewState
import io.privonor.wave.OptInPrivacyView
import io.privonor.wave.ParcelableSingleton2
import io.privonor.wave.TrackingEvent
import io.privonor.wave.ui.license.LicenseActivity
import io.privonor.wave.ui.mraid.ui.PrivonorMraidActivity
import io.privonor.wave.ui.vast.ui.VastPlayerActivity

class ActionClickListener(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val privacyView = target as OptInPrivacyView
                // The result is reported before the choices dialog is dismissed.
                privacyView.notifyResult(true)
                privacyView.optInChoicesDialog.dismiss()
            }
            1 -> {
                val activity = target as PrivonorBottomSheetActivity
                val intent = Intent(activity, LicenseActivity::class.java)
                activity.startActivity(intent)
                PrivonorBottomSheetActivity.toggleDialog(activity, 1)
            }
            2 -> {
                val activity = target as PrivonorMraidActivity
                // show the install prompt instead of closing when one is pending
                if (activity.viewModel.adState is MainViewState && activity.viewModel.hasInstallPrompt()) {
                    activity.viewModel.adState = ParcelableSingleton2
                    // In this branch the CLOSE event is only tracked, and no bridge close call is
                    // sent.
                    activity.viewModel.trackEvent(TrackingEvent("CLOSE"))
                    activity.binding.installPrompt.visibility = View.VISIBLE
                    // INVISIBLE hides the close button but keeps its layout space, and the close
                    // timer is reset to 0 before the countdown restarts.
                    activity.binding.close.visibility = View.INVISIBLE
                    activity.viewModel.currentCloseTime = 0L
                    activity.startCountdown()
                } else {
                    // Without a pending install prompt, the close is handed to the ad's bridge
                    // with a null payload.
                    activity.viewModel.sendBridgeCall(BridgeMethod.CLOSE, null, "CLOSE")
                }
            }
            else -> {
                val activity = target as VastPlayerActivity
                val h = activity.binding.adContainer.height
                Logger.debug("updateSpacer: height = $h")
                val bottomSheet = activity.bottomSheetBinding
                if (bottomSheet != null) {
                    // The spacer takes the ad container's current height, which is 0 if the
                    // container has not been laid out yet.
                    bottomSheet.spacer.layoutParams.height = h
                }
                activity.updateSpacerView(activity.binding.infoLayout)
                PrivonorBottomSheetActivity.toggleDialog(activity, 3)
            }
        }
    }
}
