/*
 * Shared no-argument callback whose invocation does nothing.
 */
package io.privonor.wave

object EmptyCallback : () -> Unit {
    override fun invoke() {}
}
