/*
 * A store that adds, removes and clears items of type T.
 */
package io.privonor.wave

interface ItemStore<T> {
    fun add(item: T): Boolean
    fun clear()
    fun remove(o: T)
}
