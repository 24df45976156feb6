package io.privonor.wave

import org.json.JSONException
import org.json.JSONObject

/**
 * Builds a user JSON object from the listener's user id and metadata value, with extras merged in
 * as top-level keys. Deserialization always throws.
 */
class UserData(provider: AdCacheListener) : JsonEntity<UserData>(UserDataSerializer) {
    val id = provider.userId
    val username = provider.getMetadataValue()
    val extras: HashMap<String, String> = HashMap()

    companion object UserDataSerializer : JsonConverter<UserData> {
        override fun fromJson(json: JSONObject): UserData {
            throw JSONException("Unsupported")
        }

        override fun toJson(value: UserData): JSONObject {
            val jsonObject = JSONObject()
                    .put("id", value.id)
                    .put("username", value.username)

            // An extras key named "id" or "username" overwrites the field written above.
            value.extras.entries.forEach { (key, value) ->
                jsonObject.put(key, value)
            }
            return jsonObject
        }
    }
}
