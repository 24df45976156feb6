/*
 * Holds an install prompt's template URL, local template path and parameter string. These map
 * one-to-one to JSON keys of the same names through the companion's shared adapter.
 */
package io.privonor.wave

import org.json.JSONObject

data class InstallPromptModel(
  val templateUrl: String,
  val downloadedTemplatePath: String,
  val params: String,
) : JsonEntity<InstallPromptModel>(JSON_ADAPTER) {
  companion object {
    @JvmField
    val JSON_ADAPTER = InstallPromptModelAdapter()
  }
}

class InstallPromptModelAdapter : JsonConverter<InstallPromptModel> {
  override fun toJson(value: InstallPromptModel) = JSONObject().apply {
    put("templateUrl", value.templateUrl)
    put("downloadedTemplatePath", value.downloadedTemplatePath)
    put("params", value.params)
  }

  /**
   * All three keys are required; getString throws JSONException if any is missing.
   */
  override fun fromJson(json: JSONObject) = InstallPromptModel(
    templateUrl = json.getString("templateUrl"),
    downloadedTemplatePath = json.getString("downloadedTemplatePath"),
    params = json.getString("params"),
  )
}
