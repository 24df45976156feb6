/*
 * Callback contract: an implementer receives one result of type T through h.
 */
package androidx.lifecycle

interface x_2<T> {
    fun h(result : T)
}
