/*
 * Collects device and app details once at construction, then queues error reports and posts them
 * one after another to the Sentry endpoint on the executor. The report extension adds each report
 * to a shared deque and starts a send chain only when the deque was empty. Each send ends by
 * polling the finished head and sending the next one, so queued reports drain in order. A server
 * setting, cached in preferences and reloaded at construction, can switch reporting off. Per-hash
 * cache entries with a timeout decide what isHashReported returns for an error hash.
 */
package io.privonor.wave

import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.graphics.Point
import android.os.Build
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.Log
import android.view.WindowManager
import io.privonor.wave.api.third_party.iab.openrtb.v2.DeviceType
import java.io.File
import org.json.JSONObject
import java.io.IOException
import java.util.concurrent.ConcurrentLinkedDeque

open class CrashReporter(
    application: Application,
    private val metadataRepository: AdCache,
    private val userRepository: UserIdStore,
    deviceUtil: DeviceInfoCollector,
    private val executor: TaskExecutor,
    private val httpCall: HttpRequester,
    private val sharedPrefRepository: PrefRepository,
) {
    /**
     * Reports waiting to be sent, with the one in flight at the head. The add-and-size check in
     * report and the poll-then-check in sendNextReport both lock on this deque, so they see a
     * consistent size.
     */
    private val pendingReports = ConcurrentLinkedDeque<ErrorReport>()

    /**
     * Volatile because onSentryResponse writes it while report callers and executor threads read
     * it. Null means no server setting is known yet, which isSentryEnabled treats as enabled.
     */
    @Volatile
    private var sentryResponse: SentryResponse? = null

    /**
     * Snapshot taken once in init. Battery and screen values are not refreshed afterwards and go
     * into every report body.
     */
    private var deviceInfo: DeviceInfoData

    init {
        val deps =
            DeviceInfoDeps(
                application,
                deviceUtil,
                metadataRepository,
                userRepository,
            )
        // Passing a null receiver only returns the current sticky battery intent. When it is null,
        // status, level and scale all stay -1.
        val batteryStatus = deps.appContext!!.registerReceiver(null, IntentFilter("android.intent.action.BATTERY_CHANGED"))
        val status = batteryStatus?.getIntExtra("status", -1) ?: -1
        // 2 = charging, 5 = full
        val isCharging = status == 2 || status == 5
        // Level and scale are passed on raw and are not converted to a percentage here.
        val batteryLevel = batteryStatus?.getIntExtra("level", -1) ?: -1
        val batteryScale = batteryStatus?.getIntExtra("scale", -1) ?: -1
        // Tablet or mobile comes from a resource boolean, so it follows the app's resource
        // qualifiers rather than a measured screen size.
        val deviceType =
            (if (deps.deviceUtil.context.resources.getBoolean(R.bool.privonor_isTablet)) DeviceType.TABLET else DeviceType.MOBILE)
                .toString()
        val packageName: String = deps.appContext!!.packageName
        // A failed package lookup is not fatal. It is logged, reported through the SDK event
        // provider when the SDK is initialized, and packageInfo becomes null.
        val packageInfo: PackageInfo? =
            try {
                deps.appContext!!.packageManager.getPackageInfo(deps.appContext!!.packageName, 0)
            } catch (e: Exception) {
                Logger.log("tryOptional WARNING", 4)
                if (PrivonorWaveSdk.isInitialized) {
                    PrivonorWaveSdk.eventProvider.report("TRY_OPTIONAL", e, LogLevel2.WARNING)
                } else {
                    Logger.warn("Please make sure you call PrivonorWave.initialize(applicationContext);")
                }
                null
            }
        val appLabel: CharSequence = deps.appContext!!.packageManager.getApplicationLabel(deps.appContext!!.applicationInfo)
        // The device counts as rooted when any listed path exists. An exception during the checks
        // is reported like the package lookup, and the result falls back to false.
        val isRooted =
            try {
                arrayOf(
                    "/system/app/Superuser.apk",
                    "/sbin/su",
                    "/system/bin/su",
                    "/system/xbin/su",
                    "/data/local/xbin/su",
                    "/data/local/bin/su",
                    "/system/sd/xbin/su",
                    "/system/bin/failsafe/su",
                    "/data/local/su",
                ).any { File(it).exists() }
            } catch (e: Exception) {
                Logger.log("tryOptional WARNING", 4)
                if (PrivonorWaveSdk.isInitialized) {
                    PrivonorWaveSdk.eventProvider.report("TRY_OPTIONAL", e, LogLevel2.WARNING)
                } else {
                    Logger.warn("Please make sure you call PrivonorWave.initialize(applicationContext);")
                }
                null
            } ?: false
        val androidId: String = Settings.Secure.getString(deps.appContext!!.contentResolver, Settings.Secure.ANDROID_ID)
        val context = deps.appContext!!
        // Stays 0 by 0 if reading the display metrics fails, because that failure is only
        // reported.
        val screenSize = Point()
        try {
            val manager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val metrics = DisplayMetrics()
            manager.defaultDisplay.getMetrics(metrics)
            screenSize.x = metrics.widthPixels
            screenSize.y = metrics.heightPixels
        } catch (e: Exception) {
            Logger.log("tryOptional WARNING", 4)
            if (PrivonorWaveSdk.isInitialized) {
                PrivonorWaveSdk.eventProvider.report("TRY_OPTIONAL", e, LogLevel2.WARNING)
            } else {
                Logger.warn("Please make sure you call PrivonorWave.initialize(applicationContext);")
            }
        }
        deviceInfo =
            DeviceInfoData(
                isCharging,
                deps,
                batteryLevel,
                batteryScale,
                screenSize,
                deviceType,
                isRooted,
                androidId,
                packageName,
                appLabel,
                packageInfo,
            )

        // Restores the last cached server setting before any report can be sent, so a stored
        // disabled state applies at once.
        loadSentryResponse()
        // Drains anything queued before this point; with an empty queue nothing is sent.
        val initialReport = pendingReports.peek()
        executor.go {
            if (initialReport != null) sendReport(initialReport)
        }
    }

    /**
     * The error message is sent only as its SHA-256 hash. The app version code is added only when
     * the cached app metadata has one, so the map holds five or six headers.
     */
    fun buildReportHeaders(report: ErrorReport): Map<String, String> {
        val sdk = metadataRepository.buildSdk(null)
        val appVersionCode = metadataRepository.getApp().version_code
        val hash = sdk.hash
        val version = sdk.version_code.toString()
        val messageHash = Telemetry.ActivityUtils.sha256(report.msg)
        val userId = userRepository.userId
        val androidVersion = Build.VERSION.SDK_INT.toString()

        return mutableMapOf(
            "x-privonor-sdk-hash" to hash,
            "x-privonor-sdk-version" to version,
            "x-privonor-err-message-hash" to messageHash,
            "x-privonor-user-id" to userId,
            "x-privonor-android-version" to androidVersion,
        ).apply {
            appVersionCode?.toString()?.let { code ->
                put("x-privonor-app-version-code", code)
            }
        }
    }

    /**
     * With nothing stored, sentryResponse stays null and reporting counts as enabled.
     */
    private fun loadSentryResponse() {
        val cachedString: String? = sharedPrefRepository[SENTRY_RESPONSE]
        if (cachedString != null) {
            sentryResponse = SentryResponse.JSON_ADAPTER.fromJson(JSONObject(cachedString))
        }
    }

    /**
     * Persists and applies a new server setting. When the hash is not blank, it also stores an
     * entry under SENTRY_HASH_<hash> holding the current time and the response's timeout, which
     * isHashReported checks later.
     */
    fun onSentryResponse(
        value: SentryResponse,
        hashToStore: String?,
    ) {
        sharedPrefRepository[SENTRY_RESPONSE] = value
        sentryResponse = value
        if (!hashToStore.isNullOrBlank()) {
            val cache = SentryHashCache(hashToStore, System.currentTimeMillis(), value.timeout)
            val key = listOf(SENTRY_HASH, hashToStore).joinToString("_")
            sharedPrefRepository[key] = cache
        }
    }

    /**
     * Returns true for a null or blank hash, and for a hash with no entry, an unparseable entry or
     * an expired entry. Returns false when Sentry is disabled or the entry is still fresh.
     */
    fun isHashReported(hash: String?): Boolean {
        if (hash.isNullOrBlank()) {
            return true
        }

        if (!isSentryEnabled()) {
            return false
        }

        val key = listOf(SENTRY_HASH, hash).joinToString("_")
        val cachedString: String? = sharedPrefRepository[key]
        if (cachedString == null) {
            return true
        }

        val cache = SentryHashCache.ADAPTER.fromJson(JSONObject(cachedString))
        if (cache != null) {
            // Integer division truncates the age to whole seconds. For example, created 12,500 ms
            // ago with timeout 30 gives 12, which is at most 30, so the method returns false. Once
            // the age exceeds the timeout, the entry is removed and true is returned.
            val timeoutInSeconds = (System.currentTimeMillis() - cache.createdAt) / 1000
            if (timeoutInSeconds <= cache.timeout) {
                return false
            }
            sharedPrefRepository.remove(key)
        }

        return true
    }

    /**
     * A null report means there is nothing at the head to send, so it moves straight on. Otherwise
     * the upload runs on the executor, and finally always continues the chain, even after a
     * non-200 code or an IOException.
     */
    private fun sendReport(report: ErrorReport?) {
        if (report == null) {
            sendNextReport()
            return
        }

        Logger.log("Sending crash report: $report", 6)
        executor.go {
            try {
                val headers = buildReportHeaders(report)
                val reportData =
                    ReportData.setBody(report, deviceInfo, PrivonorWaveSdk.applicationContext)
                reportData.headers = headers

                val resp = httpCall.post(
                    BuildConfig.SENTRY_BASE_URL,
                    reportData.toJSON(),
                    headers,
                )

                if (resp.code == 200) {
                    Logger.log("CrashReporter report sent successfully", 6)
                } else {
                    Logger.log("CrashReporter failed to send report: ${resp.code}", 6)
                }
                // post leaves closing to the caller, and closing here releases the connection.
                resp.close()
            } catch (exception: IOException) {
                Logger.log("CrashReporter failed to send report: $exception", 6)
            } finally {
                sendNextReport()
            }
        }
    }

    /**
     * With no server setting loaded, reporting is enabled by default.
     */
    private fun isSentryEnabled() = sentryResponse?.enabled ?: true

    // Drops the report just handled and continues with the next queued one
    private fun sendNextReport() {
        // The head is the report that was just sent; with an empty queue poll leaves it so.
        synchronized(pendingReports) {
            // The head is removed under the same lock that report uses. So a report added
            // afterwards either finds others still queued and waits, or makes the size 1 and
            // starts its own chain.
            pendingReports.poll()
            pendingReports.takeIf { !it.isEmpty() }
        }?.let {
            // peek rather than poll keeps the report at the head while it is in flight. The next
            // sendNextReport removes it.
            sendReport(it.peek())
        }
    }

    /**
     * One queued error. Its tags include the app bundle id and version when the SDK was
     * initialized at report time.
     */
    data class ErrorReport(
        val msg: String,
        val t: Throwable,
        val level: LogLevel2,
        val tags: Map<String, String>,
    )

    companion object {
        private const val SENTRY_RESPONSE = "io.privonor.wave.SENTRY_RESPONSE"
        private const val SENTRY_HASH = "io.privonor.wave.SENTRY_HASH"

        /**
         * Exits at once when Sentry is disabled. Any Exception inside is swallowed, so reporting
         * does not throw one into the caller.
         */
        fun CrashReporter.report(
            msg: String,
            t: Throwable,
            level: LogLevel2 = LogLevel2.ERROR,
            additionalTags: Map<String, String> = emptyMap(),
        ) {
            try {
                if (!isSentryEnabled()) {
                    return
                }

                // When the SDK is initialized, the caller's tags are copied and the bundle id and
                // version name are added, replacing caller values under those keys. Otherwise the
                // caller's tags are used unchanged.
                val updatedTags: MutableMap<String, String>? =
                    if (PrivonorWaveSdk.isInitialized) {
                        additionalTags.toMutableMap().apply {
                            put("app.bundle_id", PrivonorWaveSdk.applicationContext.packageName)
                            put("app.version", PrivonorWaveSdk.connectivityMonitor.getVersionName())
                        }
                    } else {
                        Log.isLoggable("PrivonorWave", Log.INFO)
                        null
                    }
                val tagsToUse: Map<String, String> = updatedTags ?: additionalTags

                val errorReport =
                    ErrorReport(
                        msg,
                        t,
                        level,
                        tagsToUse,
                    )

                // Only the caller that brings the size to 1 starts sending. For example, A added
                // to an empty deque starts the chain. B added while A is in flight gives size 2
                // and returns, and B is sent after A finishes.
                val startSending =
                    synchronized(pendingReports) {
                        pendingReports.add(errorReport)
                        pendingReports.size == 1
                    }
                if (!startSending) {
                    return
                }
                sendReport(errorReport)
            } catch (e: Exception) {
                // do nothing
            }
        }
    }
}
