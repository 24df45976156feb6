/*
 * On dialog dismiss, passes the owner's current isDismissible value to its onSheetDraggingChanged.
 */
package ad.actions

import android.content.DialogInterface
import io.privonor.wave.PrivonorBottomSheetActivity

class DialogDismissListener(
    val owner: PrivonorBottomSheetActivity,
) : DialogInterface.OnDismissListener {

    override fun onDismiss(di: DialogInterface?) {
        owner.onSheetDraggingChanged(owner.isDismissible)
    }
}
