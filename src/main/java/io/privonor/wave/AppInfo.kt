/*
 * Copies the label, version name and build type from an AdCacheListener when built, and writes
 * them as a JSON object with app_name, app_version and build_type keys; the converter only writes,
 * and reading back throws JSONException.
 */
package io.privonor.wave

import org.json.JSONException
import org.json.JSONObject

/**
 * The "app" section of a crash report: the app's name, version and build type.
 */
class AppInfo(provider: AdCacheListener) : JsonEntity<AppInfo>(SERIALIZER) {
    val appName: String = provider.labelText
    val appVersion: String? = provider.versionName
    val buildType: String = provider.buildType

    companion object {
        val SERIALIZER = object : JsonConverter<AppInfo> {
            override fun toJson(value: AppInfo): JSONObject = JSONObject()
                .put("app_name", value.appName)
                .put("app_version", value.appVersion)
                .put("build_type", value.buildType)

            override fun fromJson(json: JSONObject): AppInfo = throw JSONException("Unsupported")
        }
    }
}
