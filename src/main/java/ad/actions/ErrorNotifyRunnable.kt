/*
 * Reports a failed ad load to the placement's listener, then invokes done on every run, whether or
 * not a listener was found.
 */
package ad.actions

import io.privonor.wave.AdListenerRegistry
import io.privonor.wave.api.shared.placement.v1.PlacementType
import kotlin.jvm.functions.Function0

class ErrorNotifyRunnable(
    val type: PlacementType,
    val owner: AdListenerRegistry,
    val placementId: String?,
    val exception: Exception,
    val done: Function0<*>,
) : Runnable {

    override fun run() {
        if (type == PlacementType.BANNER) {
            // A null placementId, or one without a banner listener entry, leaves listener null, so
            // no callback fires.
            val listener = placementId?.let { owner.bannerListeners[it] }
            listener?.onAdFailedToLoad()
        } else {
            val listener = owner.getAdShowListener(type)
            listener?.onError(exception)
        }
        done.invoke()
    }
}
