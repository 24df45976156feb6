/*
 * Describes the SDK as a name and version pair that serializes to JSON under the keys name and
 * version. The pair can be written to JSON, but fromJson always throws.
 */
package io.privonor.wave

import org.json.JSONException
import org.json.JSONObject

data class SentrySdkInfo(
    val sdkName: String = "io.privonor.wave",
    val sdkVersion: String = "1.0.8"
) : JsonEntity<SentrySdkInfo>(SERIALIZER) {

    companion object {
        val SERIALIZER = object : JsonConverter<SentrySdkInfo> {
            override fun toJson(value: SentrySdkInfo): JSONObject {
                return JSONObject()
                    .put("name", value.sdkName)
                    .put("version", value.sdkVersion)
            }

            @Throws(JSONException::class)
            override fun fromJson(json: JSONObject): SentrySdkInfo {
                // Reading this type back from JSON is never supported.
                throw JSONException("Unsupported")
            }
        }
    }

    /**
     * The label reads SentrySdk, not the class name.
     */
    override fun toString(): String = "SentrySdk(sdkName=$sdkName, sdkVersion=$sdkVersion)"
}
