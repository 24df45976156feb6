/*
 * Receiver for ad impression records; @Keep preserves it under code shrinking.
 */
package io.privonor.wave.sdk

import androidx.annotation.Keep

@Keep
interface PrivonorImpressionDataListener {

    fun onImpression(impression: PrivonorAdImpression)
}
