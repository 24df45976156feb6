/*
 * Callback for ad loading: reports the loaded ad's id, or an exception.
 */
package io.privonor.wave.sdk

interface PrivonorAdListener {

    fun onAdLoaded(adId: String)

    fun onError(exception: Exception)
}
