package io.privonor.wave

import org.json.JSONException
import org.json.JSONObject

/**
 * Helper to (de)serialize data objects of type [T] to Json.
 *
 */
interface JsonConverter<T> {

    /**
     * Deserialize instance from Json
     */
    @Throws(JSONException::class)
    fun fromJson(json: JSONObject): T

    /**
     * Serialize instance to Json
     */
    @Throws(JSONException::class)
    fun toJson(value: T): JSONObject

}
