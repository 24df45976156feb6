/*
 * Passes a parsed result to the listener as a successful VastModel. With no listener nothing runs,
 * not even the cast, and a result of another type makes the cast throw.
 */
package io.privonor.wave

import io.privonor.wave.domain.PrivonorResults

class VastParseCallback(val listener: ResultCallback?) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        listener?.onResult(PrivonorResults.Success(result as VastModel))
    }
}
