/*
 * Relays ad impressions from PrivonorWave to one host listener. Each impression is copied into
 * this package's PrivonorAdImpression, which fills in the default provider and platform. Adding a
 * listener stores it and registers the single shared waveListener with PrivonorWave. Removing a
 * listener clears the stored one and unregisters waveListener.
 */
package io.privonor.programmatic.sdk

import androidx.annotation.Keep
import io.privonor.wave.sdk.PrivonorWave

@Keep
object PrivonorProgrammatic {

    /**
     * Holds at most one host listener, so a second add replaces the first.
     */
    private var _listener:  PrivonorImpressionDataListener? = null

    private val waveListener = object : io.privonor.wave.sdk.PrivonorImpressionDataListener {
        override fun onImpression(impression: io.privonor.wave.sdk.PrivonorAdImpression) {
            with(impression) {
                PrivonorAdImpression(
                    userId,
                    placementId,
                    type,
                    auctionId,
                    bidderName,
                    appId,
                    deviceId,
                )
            }.also {
                // If no host listener is set, the copied impression is built and then discarded.
                _listener?.onImpression(it)
            }
        }
    }

    @JvmStatic
    internal fun addAdImpressionDataListener(listener: PrivonorImpressionDataListener) {
        _listener = listener
        PrivonorWave.addAdImpressionDataListener(waveListener)
    }

    @JvmStatic
    internal fun removeAdImpressionDataListener(listener: PrivonorImpressionDataListener) {
        // Clears the stored listener whatever argument is passed, and unregisters the shared wave
        // listener.
        _listener = null
        PrivonorWave.removeAdImpressionDataListener(waveListener)
    }
}
