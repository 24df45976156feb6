/*
 * Turns VAST player load states into changes on the player activity: the mute icon, the countdown,
 * the progress bar and error reporting, writing directly to its binding and view model.
 */
package io.privonor.wave

import io.privonor.wave.ui.vast.ui.VastPlayerActivity

class VastPlayerStatusHandler(val activity: VastPlayerActivity) : VastStatusListener {

    override fun onStatusChanged(status: LoadState) {
        when (status) {
            is LoadState.Flag -> {
                // Enabled shows the mute icon; otherwise the white unmute icon is shown.
                activity.binding.mute.setImageResource(
                    if (status.enabled) R.drawable.privonor_btn_mute_24 else R.drawable.privonor_btn_unmute_white
                )
            }

            is LoadState.Loading -> {
                activity.startCountdown()
            }

            is LoadState.Dimensions -> {
                // Dimensions carries timing here: width is the current position and height the
                // duration.
                val currentPosition = status.width
                val duration = status.height
                activity.viewModel.currentDuration = currentPosition
                // Max and secondary progress both take the duration, so the secondary bar stays
                // full; width 3000 with height 15000 fills progress to one fifth.
                activity.binding.progressBar.max = duration
                activity.binding.progressBar.secondaryProgress = duration
                activity.binding.progressBar.progress = currentPosition
            }

            is LoadState.Failure -> {
                Logger.debug("onVASTPlayerFail")
                // The view model's ad response is reported with the failure cause.
                Telemetry.ActivityUtils.reportError(
                    activity.viewModel, "ERROR_SHOW_AD",
                    status.cause, activity.viewModel.adResponse
                )
            }
            is LoadState.Idle, is LoadState.Empty, is LoadState.Done -> {}
        }
    }
}
