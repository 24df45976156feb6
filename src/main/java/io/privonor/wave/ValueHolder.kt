/*
 * Immutable wrapper around one value of any type, null included.
 */
package io.privonor.wave

class ValueHolder<T>(val value: T)
