/*
 * Show listener that adds a callback for when a reward is granted.
 */
package io.privonor.wave.sdk

interface PrivonorRewardedAdShowListener : PrivonorAdShowListener {

    fun onRewardGranted()
}
