/*
 * Keeps one ad response cached for a placement, with the media URL and file path picked for it and
 * an optional parsed VAST model, and turns it to and from a JSONObject. The data class hands its
 * adapter to JsonEntity, and the adapter writes and reads each field under a fixed key.
 */
package io.privonor.wave

import android.util.Base64
import io.privonor.wave.api.ssp.service.v1.RequestAdResponse
import org.json.JSONObject

data class CacheableAdResponse(
  val placementId: String,
  val requestId: String,
  val adResponse: RequestAdResponse,
  val createdAt: Long,
  var selectedMediaUrl: String? = null,
  var selectedMediaFilePath: String? = null,
  var vastModel: VastModel? = null,
) : JsonEntity<CacheableAdResponse>(JSON_ADAPTER) {
  companion object {
    @JvmField
    val JSON_ADAPTER = CacheableAdResponseAdapter()
  }
}

class CacheableAdResponseAdapter : JsonConverter<CacheableAdResponse> {
  override fun toJson(value: CacheableAdResponse) = JSONObject().apply {
    // The ad response is stored as the Base64 text of the adapter's byte encoding, so the bytes
    // survive the round trip.
    put("adResponse", Base64.encodeToString(RequestAdResponse.ADAPTER.encode(value.adResponse), Base64.NO_WRAP))
    put("placementId", value.placementId)
    put("requestId", value.requestId)
    put("createdAt", value.createdAt)
    put("selectedMediaUrl", value.selectedMediaUrl)
    put("selectedMediaFilePath", value.selectedMediaFilePath)
    put("vastModel", value.vastModel?.toJsonObject())
  }

  /**
   * getString and getLong throw JSONException when adResponse, placementId, requestId or createdAt
   * is missing, so only the remaining fields may be absent.
   */
  override fun fromJson(json: JSONObject) = CacheableAdResponse(
    adResponse = RequestAdResponse.ADAPTER.decode(Base64.decode(json.getString("adResponse"), Base64.NO_WRAP)),
    placementId = json.getString("placementId"),
    requestId = json.getString("requestId"),
    createdAt = json.getLong("createdAt"),
    selectedMediaUrl = json.optString("selectedMediaUrl").takeUnless { json.isNull("selectedMediaUrl") },
    selectedMediaFilePath = json.optString("selectedMediaFilePath").takeUnless { json.isNull("selectedMediaFilePath") },
    vastModel = json.optJSONObject("vastModel")?.let { tryOptional { VastModel.serializer.fromJson(it) } },
  )
}
