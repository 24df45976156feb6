/*
 * A shared no-argument action whose invoke does nothing.
 */
package io.privonor.wave

object NoOpAction : () -> Unit {
    override operator fun invoke() { /* NOOP */ }
}
