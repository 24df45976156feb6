/*
 * Receives the outcome of a VAST load as PrivonorResults wrapping a VastModel.
 */
package io.privonor.wave

import io.privonor.wave.domain.PrivonorResults

interface ResultCallback {
    fun onResult(results: PrivonorResults<VastModel>)
}
