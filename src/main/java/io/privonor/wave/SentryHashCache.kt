/*
 * Holds a hash with its creation time and timeout and converts it to and from a JSONObject keyed
 * hash, createdAt and timeout. The entity passes ADAPTER to JsonEntity, so toJsonString and
 * toJsonObject both go through the same converter.
 */
package io.privonor.wave

import org.json.JSONException
import org.json.JSONObject

data class SentryHashCache(
    val hash: String,
    val createdAt: Long,
    val timeout: Long,
) : JsonEntity<SentryHashCache>(ADAPTER) {

    companion object {
        /**
         * JvmField exposes ADAPTER as a plain static field for Java callers.
         */
        @JvmField
        val ADAPTER = object : JsonConverter<SentryHashCache> {

            @Throws(JSONException::class)
            override fun toJson(value: SentryHashCache): JSONObject {
                val json = JSONObject()
                json.put("hash", value.hash)
                json.put("createdAt", value.createdAt)
                json.put("timeout", value.timeout)
                return json
            }

            // Throws JSONException if any of the three keys is missing, so partial JSON never
            // yields an entry.
            @Throws(JSONException::class)
            override fun fromJson(json: JSONObject): SentryHashCache = SentryHashCache(
                hash = json.getString("hash"),
                createdAt = json.getLong("createdAt"),
                timeout = json.getLong("timeout")
            )
        }
    }
}
