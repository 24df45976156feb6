/*
 * Handles an accept click. An opt-in view closes its sheet dialog before reporting a positive
 * result, and a bottom sheet activity only toggles its dialog with code 3.
 */
package ad.actions

import android.view.View
import io.privonor.wave.PrivonorBottomSheetActivity
import io.privonor.wave.OptInPrivacyView

/**
 * Kind selects the target type: 0 needs an OptInPrivacyView, anything else an
 * PrivonorBottomSheetActivity.
 */
class OptInAcceptClickListener(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val privacyView = target as OptInPrivacyView
                // Here dismissal comes before notifyResult, the reverse of the order in the
                // choices-dialog handlers.
                privacyView.optInSheetDialog.dismiss()
                privacyView.notifyResult(true)
            }
            else -> {
                val activity = target as PrivonorBottomSheetActivity
                PrivonorBottomSheetActivity.toggleDialog(activity, 3)
            }
        }
    }
}
