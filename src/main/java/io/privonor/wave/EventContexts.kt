/*
 * Builds device, OS and app context objects from one provider and serializes them under "device",
 * "os" and "app". Deserialization is not supported and throws JSONException.
 */
package io.privonor.wave

import org.json.JSONException
import org.json.JSONObject

class EventContexts(provider: AdCacheListener) : JsonEntity<EventContexts>(serializer) {
    internal var deviceInfo: DeviceInfo2? = DeviceInfo2(provider)
    internal var osInfo: DeviceInfo3? = DeviceInfo3(provider)
    internal var appInfo: AppInfo? = AppInfo(provider)


    companion object {
        val serializer = object : JsonConverter<EventContexts> {
            // A field that has been set to null is left out of the JSON rather than written as
            // null.
            override fun toJson(value: EventContexts): JSONObject = JSONObject().apply {
                value.deviceInfo?.let { put("device", it.toJsonObject()) }
                value.osInfo?.let { put("os", it.toJsonObject()) }
                value.appInfo?.let { put("app", it.toJsonObject()) }
            }

            override fun fromJson(json: JSONObject): EventContexts {
                throw JSONException("Unsupported")
            }
        }
    }


}
