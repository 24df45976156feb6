package io.privonor.wave

import io.privonor.wave.domain.PrivonorResults

/**
 * With a null listener the result is dropped.
 */
class VastParseCallback(val listener: ResultCallback?) : (PrivonorResults) -> Unit {
    override fun invoke(result: PrivonorResults) {
        listener?.onResult(result)
    }
}
