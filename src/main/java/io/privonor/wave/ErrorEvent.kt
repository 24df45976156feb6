/*
 * Builds one error report in Sentry's event shape and serializes it to JSON; reading an event back
 * is not supported. DeviceInfoData supplies the logger, user and contexts. Optional breadcrumbs
 * and a throwable are wrapped in BreadcrumbList and ExceptionChain. Fixed values fill in the
 * platform, release, server name and environment, and SERIALIZER writes the required fields first
 * and adds optional ones only when they are present.
 */
package io.privonor.wave

import java.util.UUID
import org.json.JSONException
import org.json.JSONObject

class ErrorEvent(
    provider: DeviceInfoData,
    val level: LogLevel2?,
    breadcrumbs: MutableCollection<Any>?,
    val message: SentryMessage?,
    error: Throwable?,
) : JsonEntity<ErrorEvent>(SERIALIZER) {
    val platform: String = "java"
    /**
     * A random id for each event; the serializer strips its dashes, leaving 32 hex characters.
     */
    val eventId: UUID = UUID.randomUUID()
    /**
     * Seconds since the epoch, with integer division dropping the milliseconds.
     */
    val timestamp: Long = System.currentTimeMillis() / 1000
    val sdk: SentrySdkInfo = SentrySdkInfo()
    val logger: String? = provider.logTag
    val release: String = "1.0.8"
    val tags: HashMap<String, String> = HashMap<String, String>()
    /**
     * Reports the API base URL from the build config as the server name.
     */
    val serverName: String = BuildConfig.API_BASE_URL
    val environment: String = "production"
    /**
     * Null when no breadcrumbs were passed in.
     */
    var breadcrumbs: BreadcrumbList? = breadcrumbs?.let { BreadcrumbList(it) }
    val user: UserData = UserData(provider)
    val contexts: EventContexts = EventContexts(provider)
    /**
     * Wraps the throwable together with its cause chain; null when there is no error.
     */
    var exception: ExceptionChain? = error?.let { ExceptionChain(it) }

    companion object {
        val SERIALIZER: JsonConverter<ErrorEvent> = object : JsonConverter<ErrorEvent> {
            override fun toJson(value: ErrorEvent): JSONObject {
                val json: JSONObject = JSONObject().put("event_id", value.eventId.toString().replace("-", ""))
                    .put("timestamp", value.timestamp)
                    .put("platform", value.platform)
                    .put("sdk", value.sdk.toJsonObject())

                // Optional fields are left out instead of being written as empty: a null level, a
                // blank logger, empty tags or an empty breadcrumb list each produce no key.
                value.level?.let { json.put("level", it.toString()) }

                if (!value.logger.isNullOrBlank()) {
                    json.put("logger", value.logger)
                }

                if (!value.serverName.isNullOrEmpty()) {
                    json.put("server_name", value.serverName)
                }
                if (!value.release.isNullOrEmpty()) {
                    json.put("release", value.release)
                }
                if (value.tags.isNotEmpty()) {
                    json.put("tags", TagSerializer.toJsonObject(value.tags))
                }
                if (!value.environment.isNullOrEmpty()) {
                    json.put("environment", value.environment)
                }
                value.exception?.let { json.put("exception", it.toJsonObject()) }
                value.breadcrumbs?.let { breadcrumbs ->
                    if (breadcrumbs.values.isNotEmpty()) {
                        json.put("breadcrumbs", breadcrumbs.toJsonObject())
                    }
                }
                value.message?.let {json.put("message", it.toJsonObject())}
                // user and contexts are written for every event, since both are built from the
                // provider in the constructor.
                json.put("user", value.user.toJsonObject())
                json.put("contexts", value.contexts.toJsonObject())
                return json
            }

            @Throws(JSONException::class)
            override fun fromJson(json: JSONObject): ErrorEvent {
                // Only serialization is supported; parsing always throws.
                throw JSONException("Unsupported")
            }
        }
    }
}
