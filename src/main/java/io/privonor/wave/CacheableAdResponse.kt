package io.privonor.wave

import io.privonor.wave.api.ssp.service.v1.RequestAdResponse
import org.json.JSONObject

/**
 * Cached ad for one placement and request. The selected media and VAST fields are filled in after
 * creation, so they are mutable and nullable.
 */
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
    // The ad response is stored as the adapter's byte encoding wrapped in a String, and fromJson
    // passes that string's bytes back to ADAPTER.e.
    put("adResponse", String(RequestAdResponse.ADAPTER.h(value.adResponse)))
    put("placementId", value.placementId)
    put("requestId", value.requestId)
    put("createdAt", value.createdAt)
    put("selectedMediaUrl", value.selectedMediaUrl)
    put("selectedMediaFilePath", value.selectedMediaFilePath)
    put("vastModel", value.vastModel?.toJsonObject())
  }

  /**
   * createdAt is restored from JSON rather than reset, so the age of the cached ad survives a
   * reload.
   */
  override fun fromJson(json: JSONObject) = CacheableAdResponse(
    adResponse = RequestAdResponse.ADAPTER.e(json.getString("adResponse").toByteArray()),
    placementId = json.getString("placementId"),
    requestId = json.getString("requestId"),
    createdAt = json.getLong("createdAt"),
    selectedMediaUrl = json.optString("selectedMediaUrl"),
    selectedMediaFilePath = json.optString("selectedMediaFilePath"),
    vastModel = json.optJSONObject("vastModel").tryOptional(VastModel),
  )
}
