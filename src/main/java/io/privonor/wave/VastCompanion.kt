/*
 * Models a VAST companion's content resources, click URLs and tracking events, and converts it to
 * and from JSON through SERIALIZER. toJson writes six string fields plus the tracking map under
 * the key trackingEvent, and fromJson reads the same keys back. staticMimeType is never written,
 * so a round trip loses it. hasNoResources reports whether static, HTML and iframe content are all
 * absent.
 */
package io.privonor.wave

import org.json.JSONObject

data class VastCompanion(
    var staticResource: String? = null,
    var staticMimeType: String? = null,
    var htmlResource: String? = null,
    var trackingEvents: Map<String, String> = emptyMap(),
    var clickThrough: String? = null,
    var iframeResource: String? = null,
    var staticResourceFilePath: String? = null,
    var clickTracking: String? = null
) : JsonEntity<VastCompanion>(SERIALIZER) {

    companion object {
        val SERIALIZER = object : JsonConverter<VastCompanion> {
            override fun toJson(value: VastCompanion): JSONObject {
                val json = JSONObject()
                // With org.json, put with a null value removes the key, so null fields are simply
                // left out of the JSON.
                json.put("staticResource", value.staticResource)
                json.put("htmlResource", value.htmlResource)
                json.put("clickThrough", value.clickThrough)
                json.put("clickTracking", value.clickTracking)
                json.put("iframeResource", value.iframeResource)
                json.put("staticResourceFilePath", value.staticResourceFilePath)
                if (value.trackingEvents.isNotEmpty()) { //Only add if it's not empty
                    json.put("trackingEvent", JSONObject(value.trackingEvents))
                }
                return json
            }

            override fun fromJson(json: JSONObject): VastCompanion {
                // optString returns an empty string for a missing key, so a field that was null
                // before serializing comes back empty rather than null; hasNoResources treats both
                // alike.
                val staticResource = json.optString("staticResource")
                val htmlResource = json.optString("htmlResource")
                val iframeResource = json.optString("iframeResource")
                val clickThrough = json.optString("clickThrough")
                val clickTracking = json.optString("clickTracking")
                val staticResourceFilePath = json.optString("staticResourceFilePath")

                // Tracking events are assigned after construction, once the nested object has been
                // walked.
                val companion = VastCompanion(
                    staticResource = staticResource,
                    htmlResource = htmlResource,
                    iframeResource = iframeResource,
                    clickThrough = clickThrough,
                    clickTracking = clickTracking,
                    staticResourceFilePath = staticResourceFilePath
                )

                // A missing or non-object trackingEvent leaves the default empty map.
                val trackingEventsJson = json.optJSONObject("trackingEvent")
                if (trackingEventsJson != null) {
                    val trackingEvents = mutableMapOf<String, String>()
                    val keys = trackingEventsJson.keys()
                    while (keys.hasNext()) {
                        val key = keys.next()
                        // Values that are not strings are stored in their string form.
                        trackingEvents[key] = trackingEventsJson.optString(key) ?: ""
                    }
                    companion.trackingEvents = trackingEvents
                }
                return companion
            }
        }
    }

    /**
     * Only the three content resources count, so a companion holding just clickThrough or
     * staticResourceFilePath still returns true.
     */
    fun hasNoResources(): Boolean =
        staticResource.isNullOrEmpty() && htmlResource.isNullOrEmpty() && iframeResource.isNullOrEmpty()

    override fun toString(): String {
        return "VastCompanion(staticResource=$staticResource, staticMimeType=$staticMimeType, htmlResource=$htmlResource, trackingEvents=$trackingEvents, clickThrough=$clickThrough, iframeResource=$iframeResource, staticResourceFilePath=$staticResourceFilePath, clickTracking=$clickTracking)"
    }
}
