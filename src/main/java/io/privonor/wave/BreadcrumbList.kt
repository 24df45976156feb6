/*
 * Holds a mutable copy of breadcrumb values and writes it to JSON as {"values": [...]}. Nested
 * JsonEntity items are written as their own JSON objects and anything else is put as is. Reading
 * back from JSON always throws.
 */
package io.privonor.wave

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class BreadcrumbList(collection: Collection<Any>) : JsonEntity<BreadcrumbList>(converter) {

    companion object {
        val converter = object : JsonConverter<BreadcrumbList> {
            override fun toJson(value: BreadcrumbList): JSONObject {
                return JSONObject().put(
                    "values",
                    JSONArray().apply {
                        value.values.forEach {
                            if (it is JsonEntity<*>) put(it.toJsonObject()) else put(it)
                        }
                    }
                )
            }

            override fun fromJson(json: JSONObject): BreadcrumbList {
                throw JSONException("Unsupported")
            }
        }
    }

    /**
     * Copies the constructor's collection, so later changes to that collection do not reach this
     * list.
     */
    val values = mutableListOf<Any>().apply { addAll(collection) }
}
