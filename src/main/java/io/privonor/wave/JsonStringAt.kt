/*
 * Exposes a JSONArray as an index-to-String function; a non-string element throws
 * ClassCastException.
 */
package io.privonor.wave

import org.json.JSONArray

class JsonStringAt(private val array: JSONArray) : (Int) -> String {
    override fun invoke(index: Int): String = array[index] as String
}
