/*
 * Maps an index to the string at that position in array; a non-string element makes the cast
 * throw.
 */
package io.privonor.wave

import org.json.JSONArray

class CustomClickMapper(val array: JSONArray) : (Int) -> String {
    override fun invoke(index: Int): String = array[index] as String
}
