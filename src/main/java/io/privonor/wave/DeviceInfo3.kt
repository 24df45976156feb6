/*
 * Captures operating system details from Build and system properties when constructed, and
 * serializes them to JSON in one direction only.
 */
package io.privonor.wave

import android.os.Build
import org.json.JSONException
import org.json.JSONObject

class DeviceInfo3(provider: AdCacheListener) : JsonEntity<DeviceInfo3>(
  JSON_ADAPTER,
) {
  val osName = "Android"
  val osVersion = Build.VERSION.RELEASE
  val buildId = Build.ID
  /**
   * System.getProperty can throw, for example a SecurityException; any exception yields null, and
   * the key is then left out of the JSON.
   */
  val kernelVersion = try {
    System.getProperty("os.version")
  } catch (ignore: Exception) {
    null
  }

  /**
   * Read once from the provider when the object is built; null omits the rooted key.
   */
  val rooted: Boolean? = provider.isRestricted

  companion object {
    @JvmField
    val JSON_ADAPTER = DeviceInfoAdapter()
  }
}

class DeviceInfoAdapter : JsonConverter<DeviceInfo3> {
  /**
   * Each key is written only when its value is non-blank or non-null; osName is fixed, so name is
   * always present.
   */
  override fun toJson(value: DeviceInfo3) = JSONObject().apply {
    if (!value.osName.isNullOrBlank()) {
      put("name", value.osName)
    }
    if (!value.osVersion.isNullOrBlank()) {
      put("version", value.osVersion)
    }
    if (!value.buildId.isNullOrBlank()) {
      put("build", value.buildId)
    }
    if (!value.kernelVersion.isNullOrBlank()) {
      put("kernel_version", value.kernelVersion)
    }
    value.rooted?.let {
      put("rooted", it)
    }
  }

  /**
   * Parsing is unsupported; every call throws JSONException.
   */
  override fun fromJson(json: JSONObject) = throw JSONException("Unsupported")
}
