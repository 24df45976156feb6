/*
 * A callback that takes any value and does nothing.
 */
package io.privonor.wave

import io.privonor.wave.domain.PrivonorResults

/**
 * Empty results callback
 */
object EmptyResultsCallback : (Any?) -> Unit {
    override fun invoke(it: Any?) {}
}
