/*
 * Callbacks for an ad's display lifecycle: shown, clicked, closed, or failed with an exception.
 */
package io.privonor.wave.sdk

interface PrivonorAdShowListener {

    fun onAdShown()

    fun onAdClicked()

    fun onAdClosed()

    fun onError(exception: Exception)
}
