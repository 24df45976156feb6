/*
 * When the dialog is shown, calls the owning bottom sheet activity's onSheetHidden.
 */
package ad.actions

import android.content.DialogInterface
import io.privonor.wave.PrivonorBottomSheetActivity

class DialogShowListener(
    val owner: PrivonorBottomSheetActivity,
) : DialogInterface.OnShowListener {

    override fun onShow(di: DialogInterface?) {
        owner.onSheetHidden()
    }
}
