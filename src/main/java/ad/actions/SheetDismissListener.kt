package ad.actions

import android.content.DialogInterface
import io.privonor.wave.OptinPrivacyView

/**
 * Forwards a sheet dismissal to the privacy view's callback.
 */
class SheetDismissListener(
    val owner: OptinPrivacyView,
) : DialogInterface.OnDismissListener {

    override fun onDismiss(di: DialogInterface?) {
        owner.onDismissed.invoke()
    }
}
