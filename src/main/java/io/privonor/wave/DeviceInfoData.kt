/*
 * Collects device, storage, memory, screen, locale and app facts and exposes them through the
 * AdCacheListener contract. Build fields and data-partition sizes are captured once at
 * construction, while most other properties are recomputed from the platform on each read.
 * Advertiser and user identifiers come through the DeviceInfoDeps bundle, and the boot timestamp
 * passes through a chain of formatters where each later one runs only when the earlier yields
 * null.
 */
package io.privonor.wave

import android.content.pm.PackageInfo
import android.graphics.Point
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.os.SystemClock
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.time.ZoneId
import java.time.ZoneOffset
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DeviceInfoData(
    private val trackingEnabled: Boolean,
    val deps: DeviceInfoDeps,
    val screenWidth: Int,
    val screenHeight: Int,
    val screenSize: Point,
    val orientation: String,
    val restricted: Boolean,
    val label: String,
    val description: String,
    val charSequenceLabel: CharSequence,
    val packageInfo: PackageInfo?,
) : AdCacheListener {
    /**
     * Holds Logger's canonical name, not this class's.
     */
    val logTag = Logger::class.java.canonicalName

    val deviceModel: String = Build.MODEL
    val deviceBrand: String = Build.BRAND
    /**
     * Same value as deviceModel; deviceBrandAlias likewise repeats deviceBrand.
     */
    val deviceModelAlias: String = Build.MODEL
    val buildId: String = Build.ID

    @Suppress("DEPRECATION")
    val cpuAbi: String = Build.CPU_ABI

    val deviceBrandAlias: String = Build.BRAND
    override val available: Boolean = true
    /**
     * These three are assigned exactly once in the init block below.
     */
    override val totalStorage: Long
    override val availableStorage: Long
    val environment: String

    @Suppress("DEPRECATION")
    override val externalStorageTotal: Long?
        get() {
            // Null unless external storage is mounted; size is block size times block count, e.g.
            // 4096 × 1,000,000 = 4,096,000,000 bytes.
            if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) return null
            val stat = StatFs(Environment.getExternalStorageDirectory().path)
            return stat.blockSizeLong * stat.blockCountLong
        }

    override val versionName: String?
        get() {
            return packageInfo?.versionName
        }

    override val buildType: String
        get() {
            // Yields "productionRelease": the first char of "release" is title-cased with the
            // default locale and appended to environment.
            return environment + "release".replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
        }

    override fun getMetadataValue(): String {
        // A null advertiser ID becomes an empty string, so callers always get non-null.
        return deps.metadataRepository.getGoogleAdvertiserId().orEmpty()
    }

    @Suppress("DEPRECATION")
    override val externalStorageAvailable: Long?
        get() {
            if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) return null
            val stat = StatFs(Environment.getExternalStorageDirectory().path)
            // Counts only blocks available to the app, so it is at most externalStorageTotal.
            return stat.blockSizeLong * stat.availableBlocksLong
        }

    override val userId: String?
        get() = deps.userRepository.loadOrCreateUserId()

    // Boot time as ISO-8601; falls back from the system zone to UTC, then to SimpleDateFormat
    override val isoTimestamp: String?
        get() {
            // Boot time is wall-clock now minus time since boot, e.g. 1,000,000 − 300,000 =
            // 700,000 ms.
            val bootTimeMillis = System.currentTimeMillis() - SystemClock.elapsedRealtime()
            val bootDate = Date(bootTimeMillis)
            // The first two attempts need API 26 for java.time; on older devices both yield null
            // and the SimpleDateFormat attempts run.
            return tryOptional {
                val zoneId = tryOptional {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) ZoneId.systemDefault() else null
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val formatter = TimestampProvider.ISO_FORMATTER
                    if (formatter != null && zoneId != null) {
                        formatter.format(bootDate.toInstant().atZone(zoneId))
                    } else {
                        null
                    }
                } else {
                    null
                }
            } ?: tryOptional {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Formats the same instant in the UTC zone when the system zone or formatter
                    // was unavailable.
                    TimestampProvider.ISO_FORMATTER?.withZone(ZoneId.from(ZoneOffset.UTC))?.format(bootDate.toInstant())
                } else {
                    null
                }
            } ?: tryOptional {
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ", Locale.US).format(Date(bootTimeMillis))
            } ?: tryOptional {
                val format: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
                // The literal 'Z' in the pattern is correct only because the formatter's zone is
                // forced to UTC here.
                format.timeZone = TimeZone.getTimeZone("UTC")
                format.format(Date(bootTimeMillis))
            }
        }

    override val isEmulator: Boolean
        get() = Build.FINGERPRINT.startsWith("generic")

    // ============================= Device get data =============================
    override val cpuCount: Int
        get() = Runtime.getRuntime().availableProcessors()

    /**
     * freeMemory, totalMemory and maxMemory describe this process's Java heap, not device RAM.
     */
    override val freeMemory: Long
        get() = Runtime.getRuntime().freeMemory()

    override val totalMemory: Long
        get() = Runtime.getRuntime().totalMemory()

    override val maxMemory: Long
        get() = Runtime.getRuntime().maxMemory()

    override val usagePercent: Double
        get() = (screenWidth * 100).toDouble() / screenHeight

    override val screenResolution: String
        get() = "${screenSize.x}x${screenSize.y}"

    override val timeZoneId: String
        get() = TimeZone.getDefault().id

    override val isRestricted: Boolean
        get() = restricted

    override val locale: String
        get() = Locale.getDefault().toString()

    override val labelText: String
        get() = charSequenceLabel.toString()

    override fun getTrackingEnabled(): Boolean {
        return trackingEnabled
    }

    /**
     * Storage sizes of the data partition are sampled here only, so they stay fixed for the
     * object's lifetime.
     */
    init {
        val dataDirectory = Environment.getDataDirectory()
        val stat = StatFs(dataDirectory.path)

        totalStorage = stat.blockSizeLong * stat.blockCountLong

        val dataDirectory1 = Environment.getDataDirectory()
        val stat1 = StatFs(dataDirectory1.path)

        availableStorage = stat1.blockSizeLong * stat1.availableBlocksLong

        environment = "production"
    }
}
