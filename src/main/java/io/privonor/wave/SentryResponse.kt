/*
 * Holds an enabled flag, a timeout and a creation time, converted to and from JSON with
 * capitalized keys.
 */
package io.privonor.wave

import org.json.JSONObject

data class SentryResponse(
  val enabled: Boolean,
  val timeout: Long,
  var createdAt: Long
) : JsonEntity<SentryResponse>(JSON_ADAPTER) {
  companion object {
    @JvmField
    val JSON_ADAPTER = SentryResponseAdapter()
  }
}

class SentryResponseAdapter : JsonConverter<SentryResponse> {
  override fun toJson(value: SentryResponse) = JSONObject().apply {
    put("Enabled", value.enabled)
    put("Timeout", value.timeout)
  }

  /**
   * createdAt is never stored; it is set to the parse time. A missing Enabled defaults to true,
   * and a missing Timeout to 0.
   */
  override fun fromJson(json: JSONObject) = SentryResponse(
    enabled = json.optBoolean("Enabled", true),
    timeout = json.optLong("Timeout"),
    createdAt = System.currentTimeMillis()
  )
}
