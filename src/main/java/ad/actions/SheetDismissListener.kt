/*
 * Runs the privacy view's onDismiss callback whenever the sheet dialog is dismissed, whatever
 * closed it.
 */
package ad.actions

import android.content.DialogInterface
import io.privonor.wave.OptInPrivacyView

class SheetDismissListener(
    val owner: OptInPrivacyView,
) : DialogInterface.OnDismissListener {

    override fun onDismiss(di: DialogInterface?) {
        owner.onDismiss.invoke()
    }
}
