/*
 * Wraps a formatted message as a JSON object with a single formatted field; conversion only goes
 * one way, since fromJson always throws JSONException.
 */
package io.privonor.wave

import org.json.JSONException
import org.json.JSONObject

data class SentryMessage(val formatted: String) : JsonEntity<SentryMessage>(SERIALIZER) {
    companion object {
        private val SERIALIZER = object : JsonConverter<SentryMessage> {
            override fun toJson(value: SentryMessage) = JSONObject().apply {
                put("formatted", value.formatted)
            }

            override fun fromJson(json: JSONObject): SentryMessage {
                throw JSONException("Unsupported")
            }
        }
    }
}
