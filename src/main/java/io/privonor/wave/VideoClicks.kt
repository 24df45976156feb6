/*
 * Holds a video ad's click-through URL and its click-tracking lists, and converts them to and from
 * org.json objects through one shared codec passed to JsonEntity. Writing and reading are designed
 * to round-trip: empty lists are left out when writing, and missing arrays keep the defaults when
 * reading.
 */
package io.privonor.wave

import org.json.JSONArray
import org.json.JSONObject

data class VideoClicks(
    var clickThrough: String? = null,
    var clickTrackings: List<String> = emptyList(),
    var customClicks: List<String> = emptyList(),
) : JsonEntity<VideoClicks>(codec) {

    companion object {
        val codec: VideoClicksCodec = VideoClicksCodec()
    }

    class VideoClicksCodec : JsonConverter<VideoClicks> {
        override fun toJson(value: VideoClicks): JSONObject = JSONObject().apply {
            put("clickThrough", value.clickThrough)
            // Empty lists are not written, and org.json drops the clickThrough key when its value
            // is null.
            if (value.clickTrackings.isNotEmpty()) put("clickTrackings", JSONArray(value.clickTrackings))
            if (value.customClicks.isNotEmpty()) put("customClicks", JSONArray(value.customClicks))
        }

        /**
         * isNull is true for both a missing key and a JSON null, so either gives a null
         * clickThrough.
         */
        override fun fromJson(json: JSONObject): VideoClicks = VideoClicks(
            clickThrough = if (json.isNull("clickThrough")) null else json.getString("clickThrough"),
        ).apply {

            // Each array is read element by element with getString; a missing or non-array field
            // keeps the empty default.
            json.optJSONArray("clickTrackings")?.let { array ->
                clickTrackings = array
                    .let { array ->
                        (0..<array.length()).asSequence().map(array::getString)
                    }.toList()
            }

            json.optJSONArray("customClicks")?.let { array ->
                customClicks = array
                    .let { array ->
                        (0..<array.length()).asSequence().map(array::getString)
                    }.toList()
            }
        }
    }
}
