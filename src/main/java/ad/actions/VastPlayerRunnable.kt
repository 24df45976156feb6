/*
 * Runs one of two player UI updates: kind 0 hides the loader, and any other kind recomputes the
 * aspect ratio.
 */
package ad.actions

import io.privonor.wave.ui.vast.VastPlayer

class VastPlayerRunnable(
    val player: VastPlayer,
    val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                player.hideLoader()
            }
            else -> {
                player.updateAspectRatio()
            }
        }
    }
}
