/*
 * Converts a map into a JSONObject, taking each key with toString. Nested maps are converted
 * recursively, and JsonEntity values and JsonEntity list items are converted through toJsonObject.
 * JSON types, Int, Long, Boolean and Double pass through unchanged, Float is widened to Double,
 * and anything else is stored as its string.
 */
package io.privonor.wave

import org.json.JSONArray
import org.json.JSONObject

object TagSerializer {
    fun toJsonObject(data: Map<*, *>): JSONObject {
        val json = JSONObject()
        data.forEach { it ->
            val key = it.key.toString()
            // A null value throws NullPointerException here, so callers must leave null entries
            // out of the map.
            val value = it.value!!
            when (value) {
                is Map<*, *> -> json.put(key, toJsonObject(value))

                is List<*> -> {
                    val array = JSONArray()
                    // List items that are not JsonEntity go into the array unchanged, so maps
                    // inside a list are not converted recursively.
                    value.forEach { array.put(if (it is JsonEntity<*>) it.toJsonObject() else it) }
                    json.put(key, array)
                }
                is JsonEntity<*> -> json.put(key, value.toJsonObject())
                is JSONObject, is JSONArray, is Int, is Long, is Boolean -> json.put(key, value)
                is Float -> json.put(key, value.toDouble())
                is Double -> json.put(key, value)

                else -> json.put(key, value.toString())
            }
        }
        return json
    }
}
