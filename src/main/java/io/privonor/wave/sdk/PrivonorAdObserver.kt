/*
 * Single-callback interface signalling that an ad is ready, with no payload.
 */
package io.privonor.wave.sdk

interface PrivonorAdObserver {
    fun onAdReady()
}
