/*
 * Holds the attributes of one VAST media file plus a local path, and round-trips them through
 * JSON. Both directions use the same key names.
 */
package io.privonor.wave

import org.json.JSONObject

data class VastMediaFile(
    var value: String? = null,
    var id: String? = null,
    var delivery: String? = null,
    var type: String? = null,
    var bitrate: Int = 0,
    var width: Int = 0,
    var height: Int = 0,
    var scalable: Boolean = false,
    var maintainAspectRatio: Boolean = false,
    var apiFramework: String? = null,
    var mediaLocalPath: String? = null,
) : JsonEntity<VastMediaFile>(VastMediaFileSerializer) {
    companion object VastMediaFileSerializer : JsonConverter<VastMediaFile> {

        override fun toJson(value: VastMediaFile): JSONObject {
            // JSONObject.put with a null value removes the key, so null string fields are simply
            // absent from the output.
            val entries = JSONObject()
            entries.put("value", value.value)
            entries.put("id", value.id)
            entries.put("delivery", value.delivery)
            entries.put("type", value.type)
            entries.put("bitrate", value.bitrate)
            entries.put("width", value.width)
            entries.put("height", value.height)
            entries.put("scalable", value.scalable)
            entries.put("maintainAspectRatio", value.maintainAspectRatio)
            entries.put("apiFramework", value.apiFramework)
            entries.put("mediaLocalPath", value.mediaLocalPath)
            return entries
        }

        /**
         * optString returns "" for a missing key, so a null field does not come back as null. For
         * example, a null mediaLocalPath is omitted on write and reads back as "". Missing numbers
         * read as 0 and missing booleans as false, which match the defaults.
         */
        override fun fromJson(json: JSONObject): VastMediaFile {
            return VastMediaFile(
                json.optString("value"),
                json.optString("id"),
                json.optString("delivery"),
                json.optString("type"),
                json.optInt("bitrate"),
                json.optInt("width"),
                json.optInt("height"),
                json.optBoolean("scalable"),
                json.optBoolean("maintainAspectRatio"),
                json.optString("apiFramework"),
                json.optString("mediaLocalPath")
            )
        }
    }
}
