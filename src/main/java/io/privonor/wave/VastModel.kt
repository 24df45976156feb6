/*
 * Holds a parsed VAST ad (the picked media file, tracking URLs per event key, media files,
 * impression URLs, click data and companions) and converts it to and from org.json objects. The
 * private serializer is shared through the companion and passed to JsonEntity, and its toJson
 * writes every field. Its fromJson goes through fromNullable, which starts from a default model
 * and fills only the keys that are present, so a missing key leaves an empty list, an empty map or
 * null.
 */
package io.privonor.wave

import org.json.JSONArray
import org.json.JSONObject

data class VastModel(
    var pickedMediaFile: VastMediaFile? = null,
    var trackingUrls: Map<String, List<String>> = emptyMap(),
    var mediaFiles: List<VastMediaFile> = emptyList(),
    var impressions: List<String> = emptyList(),
    var videoClicks: VideoClicks? = null,
    var vastCompanions: List<VastCompanion> = emptyList()
) : JsonEntity<VastModel>(serializer) {
    private class VastModelSerializer : JsonConverter<VastModel> {
        /**
         * JSONObject.put with a null value removes the key, so a null pickedMediaFile or
         * videoClicks is absent from the output and reads back as null.
         */
        override fun toJson(value: VastModel): JSONObject =
            JSONObject()
                .put("pickedMediaFile", value.pickedMediaFile?.toJsonObject())
                .put("videoClicks", value.videoClicks?.toJsonObject())
                .put("vastCompanions", JSONArray().also {  array -> value.vastCompanions.forEach { array.put(it.toJsonObject()) } })
                .put("mediaFiles", JSONArray().also { array -> value.mediaFiles.forEach { array.put(it.toJsonObject()) } })
                .put("impressions", JSONArray().also { array -> value.impressions.forEach { array.put(it) }})
                .put("trackingUrls", JSONObject().also { obj ->
                    value.trackingUrls.entries.forEach { (key, urlList) -> obj.put(key, JSONArray(urlList)) }
                })

        override fun fromJson(json: JSONObject): VastModel = fromNullable(json)

        /**
         * A null object returns a model with every default and raises no exception.
         */
        fun fromNullable(json: JSONObject?): VastModel =
            VastModel().also { model ->
                if (json == null) return@also

                model.pickedMediaFile = json.optJSONObject("pickedMediaFile")?.let { VastMediaFile.fromJson(it) }

                // Each element must be a JSON object, because getJSONObject throws otherwise;
                // companions that the serializer turns into null are dropped rather than kept.
                model.vastCompanions = json.optJSONArray("vastCompanions")
                    ?.let {
                        (0 until it.length())
                            .map(it::getJSONObject)
                            .mapNotNull(VastCompanion.SERIALIZER::fromJson)
                    } ?: emptyList()

                model.videoClicks = json.optJSONObject("videoClicks")
                    ?.let { VideoClicks.codec.fromJson(it) }
                model.mediaFiles =
                    json.optJSONArray("mediaFiles")
                        ?.let {
                            (0 until it.length())
                                .map(it::getJSONObject)
                                .mapNotNull(VastMediaFile.VastMediaFileSerializer::fromJson)
                        } ?: emptyList()

                // Keys whose value is not an array are dropped by filterValues, which lets the
                // later cast hold; for example {"start":["a","b"],"n":5} becomes start -> [a, b].
                // Unlike impressions, a getString failure here is not caught and ends the whole
                // parse.
                model.trackingUrls = json.optJSONObject("trackingUrls")
                    ?.let { obj ->
                        obj.keys()
                            .asSequence()
                            .associateWith { key ->
                                obj.optJSONArray(key)
                                    ?.let { array ->
                                        buildList {
                                            for (i in 0 until array.length()) {
                                                add(array.getString(i))
                                            }
                                        }
                                    }
                            }
                            .filterValues { it != null }
                            .mapValues { (_, v) -> v as List<String> }
                    } ?: emptyMap()
                // runCatching skips any entry that getString cannot read, so one bad element still
                // leaves the other impression URLs in place.
                model.impressions =
                    json.optJSONArray("impressions")
                        ?.let {
                            ((0 until it.length()).asSequence().mapNotNull {
                                idx -> runCatching { it.getString(idx) }.getOrNull()
                            }.toList())
                        } ?: emptyList()
            }

    }

    companion object {
        val serializer: JsonConverter<VastModel> = VastModelSerializer()
    }
}
