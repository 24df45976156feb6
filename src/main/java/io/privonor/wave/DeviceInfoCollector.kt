/*
 * Builds an OpenRTB BidRequest.Device for this app from Android system services, settings and
 * Build constants. buildDevice is the only entry point: it reads identifiers, screen size,
 * network, battery, memory, Bluetooth and app statistics one after another, then packs them into
 * DeviceExt and Device. Each read is wrapped in tryOptional with a fallback, so a missing service
 * or a refused call gives an empty, zero, false or null field and the other fields still fill. The
 * two lazy app statistics run on the first buildDevice call and are reused by later calls on the
 * same instance. The permission helpers decide whether the Bluetooth fields are read at all.
 */
package io.privonor.wave

import android.Manifest
import android.annotation.SuppressLint
import android.app.ActivityManager
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.BatteryManager
import android.os.Build
import android.os.PowerManager
import android.os.SystemClock
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import android.view.WindowManager
import android.webkit.WebSettings

import androidx.core.content.ContextCompat

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.ConnectionResult


import io.privonor.wave.api.third_party.iab.openrtb.v2.AndroidExt
import io.privonor.wave.api.third_party.iab.openrtb.v2.BidRequest
import io.privonor.wave.api.third_party.iab.openrtb.v2.ConnectionType
import io.privonor.wave.api.third_party.iab.openrtb.v2.DeviceExt
import io.privonor.wave.api.third_party.iab.openrtb.v2.DeviceInfo
import io.privonor.wave.api.third_party.iab.openrtb.v2.DeviceType

import com.google.android.gms.common.GoogleApiAvailability

import java.util.Locale

/**
 * Holds only the given context plus lazily cached values, so one instance can be reused across
 * buildDevice calls without rescanning installed packages.
 */
class DeviceInfoCollector(val context: Context) {

    /**
     * Lazily fetch and cache WindowManager to avoid recomputation.
     */
    private val windowManager by lazy {
        context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    }

    /**
     * Lazily compute and cache app counts.
     * It counts both non-system and system apps installed on the device.
     */
    val installedAppCounts by lazy {
        tryOptional {
            val flags = PackageManager.GET_META_DATA
            val packages = if (Build.VERSION.SDK_INT >= 33) {
                context.packageManager.getInstalledApplications(
                    PackageManager.ApplicationInfoFlags.of(flags.toLong())
                )
            } else {
                @Suppress("DEPRECATION")
                context.packageManager.getInstalledApplications(flags)
            }

            var systemApps = 0
            var nonSystemApps = 0
            packages.forEach { packageInfo ->
                if (packageInfo.flags and ApplicationInfo.FLAG_SYSTEM != 0) {
                    systemApps++
                } else {
                    nonSystemApps++
                }
            }
            // Pair order is (user apps, system apps); callers destructure in that order. For
            // example, 40 apps without FLAG_SYSTEM and 120 with it give Pair(40, 120).
            Pair(nonSystemApps, systemApps)
        } ?: Pair(0, 0) // Fallback value in case of failure
    }

    /**
     * Counts installed apps whose recorded installer package is the Play Store. It scans the same
     * package list as installedAppCounts, then makes one installer lookup per package.
     */
    private val playStoreInstallCount by lazy {
        tryOptional {
            val flags = PackageManager.GET_META_DATA
            val packages = if (Build.VERSION.SDK_INT >= 33) {
                context.packageManager.getInstalledApplications(
                    PackageManager.ApplicationInfoFlags.of(flags.toLong())
                )
            } else {
                @Suppress("DEPRECATION")
                context.packageManager.getInstalledApplications(flags)
            }

            // If a lookup fails and the block yields null, the whole count falls back to 0 instead
            // of a partial count.
            packages.count { packageInfo ->
                val installerPackageName = if (Build.VERSION.SDK_INT >= 30) {
                    // The installer can be null, for example for preinstalled or sideloaded apps;
                    // it is then not equal to the Play Store name and is not counted.
                    context.packageManager.getInstallSourceInfo(packageInfo.packageName).installingPackageName
                } else {
                    @Suppress("DEPRECATION")
                    context.packageManager.getInstallerPackageName(packageInfo.packageName)
                }
                "com.android.vending" == installerPackageName
            }
        } ?: 0 // Fallback value in case of failure
    }

    /**
     * Each value is read in its own guarded step, so one failing read does not stop the others.
     * The advertising ID is passed through when given and fetched only when advertisingId is null.
     * omitUserDataSensitiveProperties decides whether that ID is sent raw or as a SHA-256 digest.
     */
    @SuppressLint("HardwareIds")
    fun buildDevice(
        advertisingId: String?,
        omitUserDataSensitiveProperties: Boolean?
    ): BidRequest.Device {
        // Fetch IMEI, Android ID and MAC address
        val imei = tryOptional(listOf(SecurityException::class.java)) {
            // From API 29 the IMEI is not read and stays empty. Below that, API 26+ uses imei and
            // older levels use deviceId.
            if (Build.VERSION.SDK_INT >= 29) {
                ""
            } else {
                (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?)
                    ?.let { @Suppress("DEPRECATION") if (Build.VERSION.SDK_INT >= 26) it.imei else it.deviceId } ?: ""
            }
        } ?: ""
        // A null ANDROID_ID result is replaced by an empty string, so the hashing below always
        // receives a non-null value.
        val androidId = tryOptional {
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        } ?: ""
        // A missing WifiManager or a null MAC address both end as an empty string.
        val macAddress = tryOptional(listOf(SecurityException::class.java)) {
            (context.getSystemService(Context.WIFI_SERVICE) as WifiManager?)
                ?.let { it.connectionInfo.macAddress }
        } ?: ""

        // Fetch display dimensions
        val (width, height) = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // maximumWindowMetrics gives the largest window bounds the system allows, in pixels,
            // without any app-specific insets.
            val bounds = windowManager.maximumWindowMetrics.bounds
            Pair(bounds.width(), bounds.height())
        } else {
            @Suppress("DEPRECATION")
            val displayMetrics = DisplayMetrics()
            // getRealMetrics includes system decoration areas, so width and height match the full
            // display rather than the app window.
            windowManager.defaultDisplay.getRealMetrics(displayMetrics)
            Pair(displayMetrics.widthPixels, displayMetrics.heightPixels)
        }

        // Retrieve advertising ID if not provided
        var adId = advertisingId ?: getAdvertisingId()

        // Hash advertising ID if required
        if (omitUserDataSensitiveProperties == false) {
            // Only an explicit false leads to hashing; null and true leave the ID unchanged. A
            // null ID stays null either way.
            adId = adId.let { it?.let { id -> Telemetry.ActivityUtils.sha256(id) } }
        }

        // Fetch User-Agent
        val userAgent = tryOptional {
            @Suppress("DEPRECATION")
            WebSettings.getDefaultUserAgent(context)
        } ?: ""

        // Retrieve locale and device details
        val language = Locale.getDefault().language
        val make = Build.MANUFACTURER
        val model = Build.MODEL
        val osv = Build.VERSION.RELEASE
        val device = Build.DEVICE

        // Get various device properties
        val connType = tryOptional(listOf(SecurityException::class.java)) {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // From API 29 the transport of the active network is checked instead of the deprecated
            // NetworkInfo type. No active network gives CONNECTION_UNKNOWN.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                cm.activeNetwork?.let { network ->
                    val capabilities = cm.getNetworkCapabilities(network)
                    when {
                        capabilities == null -> ConnectionType.CONNECTION_UNKNOWN
                        // Cellular is tested before Wi-Fi, so a network that reports both
                        // transports is classified by NetworkTypeDetector. That detector also
                        // refines the mobile case on older API levels.
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ->
                            NetworkTypeDetector.getConnectionType(context)

                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> ConnectionType.WIFI
                        else -> ConnectionType.CONNECTION_UNKNOWN
                    }
                } ?: ConnectionType.CONNECTION_UNKNOWN
            } else {
                @Suppress("DEPRECATION")
                cm.activeNetworkInfo?.type
                    ?.let {
                        when (it) {
                            ConnectivityManager.TYPE_WIFI -> ConnectionType.WIFI
                            ConnectivityManager.TYPE_MOBILE -> NetworkTypeDetector.getConnectionType(context)
                            else -> ConnectionType.CONNECTION_UNKNOWN
                        }
                    } ?: ConnectionType.CONNECTION_UNKNOWN
            }
        } ?: ConnectionType.CONNECTION_UNKNOWN

        // Encode sensitive data using SHA-1 and MD5
        val imeiSha1 = Telemetry.ActivityUtils.hashString(imei, "SHA-1")
        val imeiMD5 = Telemetry.ActivityUtils.hashString(imei, "MD5")
        val androidIdSha1 = Telemetry.ActivityUtils.hashString(androidId, "SHA-1")
        val androidIdMD5 = Telemetry.ActivityUtils.hashString(androidId, "MD5")
        val macSha1 = Telemetry.ActivityUtils.hashString(macAddress, "SHA-1")
        val macMd5 = Telemetry.ActivityUtils.hashString(macAddress, "MD5")
        val w = width
        val h = height
        // Density comes from the system Resources rather than the app context, so app-level
        // resource overrides do not change it.
        val ppi = Resources.getSystem().displayMetrics.densityDpi
        // Tablet versus phone depends only on the app resource flag, which can differ per resource
        // qualifier; no screen size check is made here.
        val type = if (context.resources.getBoolean(R.bool.privonor_isTablet)) {
            DeviceType.TABLET
        } else {
            DeviceType.MOBILE
        }
        // networkOperator gives the MCC and MNC digits joined into one string; an empty string
        // stands for no telephony service.
        val networkOperator = tryOptional(listOf(SecurityException::class.java)) {
            (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?)?.networkOperator
        } ?: ""
        // This value has no fallback, so a failed read leaves the carrier field null, unlike the
        // empty string used for mccmnc.
        val carrierName = tryOptional(listOf(SecurityException::class.java)) {
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
            if (telephonyManager == null) "" else telephonyManager.networkOperatorName
        }

        // Extract battery level and status
        fun computeBatteryInfo(): Pair<Int, Int>? = tryOptional {
            // Level and status fall back to -1 when the BatteryManager or the sticky intent is
            // missing. For example, a 57 percent charge with no manager for the status gives 57 to
            // -1.
            val batteryManager = context.getSystemService(Context.BATTERY_SERVICE) as? BatteryManager
            val batteryLevel =
                batteryManager?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) ?: -1
            // BATTERY_PROPERTY_STATUS is read only on API 26 and above; older levels take
            // EXTRA_STATUS from the sticky intent.
            val batteryCharge = if (Build.VERSION.SDK_INT >= 26) {
                batteryManager?.getIntProperty(BatteryManager.BATTERY_PROPERTY_STATUS) ?: -1
            } else {
                // Older devices: read the status from the sticky battery intent
                val filter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
                // Passing a null receiver registers nothing; the call only returns the last sticky
                // battery intent, so nothing needs to be unregistered.
                val batteryStatus = context.registerReceiver(null, filter)
                batteryStatus?.getIntExtra(BatteryManager.EXTRA_STATUS, -1) ?: -1
            }
            batteryLevel to batteryCharge
        }

        // Extract RAM information
        fun extractRamInfo(): ActivityManager.MemoryInfo? = tryOptional {
            // getMemoryInfo fills the MemoryInfo object passed to it, so apply returns that object
            // once it is filled.
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            if (activityManager != null) {
                ActivityManager.MemoryInfo().apply {
                    activityManager.getMemoryInfo(this)
                }
            } else {
                null
            }
        }

        // Both local functions run once here; a null result makes every field derived from it null
        // instead of a made-up number.
        val batteryInfoComputed: Pair<Int, Int>? = computeBatteryInfo()
        val memoryInfo = extractRamInfo()
        val batteryLevel = batteryInfoComputed?.first?.toFloat()
        val batteryStatus = batteryInfoComputed?.second
        val deviceRamSize = memoryInfo?.totalMem
        val deviceFreeRamSize = memoryInfo?.availMem
        // Used memory is derived rather than read. For example, totalMem 8,000,000,000 and
        // availMem 3,000,000,000 give 5,000,000,000 bytes.
        val deviceUsedMemory = memoryInfo?.let { it.totalMem - it.availMem }

        // Determine Bluetooth status
        val bluetoothStatus = tryOptional {
            // The Bluetooth permission for this API level must be declared in the manifest and
            // granted at runtime; if not, the status is false rather than null.
            if (Build.VERSION.SDK_INT >= 31 && !(hasPermission(Manifest.permission.BLUETOOTH_CONNECT) && isPermissionGranted(Manifest.permission.BLUETOOTH_CONNECT))) return@tryOptional false
            // Below API 31 the older BLUETOOTH permission is checked instead. Both the manifest
            // declaration and the runtime grant are required.
            if (Build.VERSION.SDK_INT < 31 && !(hasPermission(Manifest.permission.BLUETOOTH) && isPermissionGranted(Manifest.permission.BLUETOOTH))) return@tryOptional false

            // A missing manager or adapter leaves the status null, which is different from the
            // false returned for missing permissions.
            val manager = context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
            manager?.adapter?.let { adapter ->
                adapter.state == BluetoothAdapter.STATE_ON
            }
        }

        // A missing PowerManager compares null == true and so reports false rather than null.
        val isLowPowerMode = tryOptional {
            (context.getSystemService(Context.POWER_SERVICE) as? PowerManager)
                ?.isPowerSaveMode == true
        } ?: false

        // A missing setting uses the default 0, which reads as airplane mode off.
        val isAirplaneMode = tryOptional {
            Settings.System.getInt(context.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0
        } ?: false

        // A missing setting throws here without a default, and the value then falls back to 0;
        // values are on the device's own raw brightness scale.
        val screenBrightness = tryOptional {
            Settings.System.getInt(
                context.contentResolver,
                Settings.System.SCREEN_BRIGHTNESS
            ).toFloat()
        } ?: 0f

        // uptimeMillis counts milliseconds since boot and does not include time spent in deep
        // sleep.
        val uptime = SystemClock.uptimeMillis()

        // This first read of installedAppCounts triggers the package scan; the later reads reuse
        // the cached pair. For example, Pair(40, 120) gives a total of 160.
        val (nonSystemAppsCount, systemAppsCount) = installedAppCounts
        val totalInstalledApps = systemAppsCount + nonSystemAppsCount
        // These repeat the destructured values above; installedAppCounts holds the same
        // cached pair each time.
        val nonSystemInstalledApps = installedAppCounts.first
        val systemInstalledApps = installedAppCounts.second
        val googlePlayInstalledApps = playStoreInstallCount

        // At most 100 running services are requested, so this count is capped at 100.
        val runningApps = tryOptional {
            (context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)
                ?.getRunningServices(100)
                ?.size
        } ?: 0

        // Uses the same permission gate as the Bluetooth status, but failures count as 0. The
        // value is the number of bonded (paired) devices, not devices currently in range.
        val pairedBluetoothDevices =
            tryOptional {
                if (Build.VERSION.SDK_INT >= 31 && !(hasPermission(Manifest.permission.BLUETOOTH_CONNECT) && isPermissionGranted(Manifest.permission.BLUETOOTH_CONNECT))) return@tryOptional 0
                if (Build.VERSION.SDK_INT < 31 && !(hasPermission(Manifest.permission.BLUETOOTH) && isPermissionGranted(Manifest.permission.BLUETOOTH))) return@tryOptional 0

                val manager = context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
                manager?.adapter?.bondedDevices?.size
            } ?: 0

        // Construct DeviceExt with collected information
        val deviceExt = DeviceExt(
            android = AndroidExt(
                api_level = Build.VERSION.SDK_INT,
                play_service_available = tryOptional {
                    // Only SUCCESS counts as available; any other result, such as missing or
                    // out-of-date services, reports false.
                    GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
                        context,
                        GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE
                    ) == ConnectionResult.SUCCESS
                } ?: false // Fallback to false if the check fails
            ),
            device_info = DeviceInfo(
                battery_level = batteryLevel,
                battery_status = batteryStatus,
                memory_total = deviceRamSize,
                memory_used = deviceUsedMemory,
                memory_free = deviceFreeRamSize,
                bluetooth_enabled = bluetoothStatus,
                power_save = isLowPowerMode,
                airplane_mode = isAirplaneMode,
                screen_brightness = screenBrightness,
                device_uptime = uptime,
                total_apps = totalInstalledApps,
                user_apps = nonSystemInstalledApps,
                system_apps = systemInstalledApps,
                installed_by_play_store = googlePlayInstalledApps,
                active_apps = runningApps,
                nearby_bl_devices = pairedBluetoothDevices
            )
        )

        // dnt and js are fixed at 0 and 1. ifa carries the advertising ID, raw or hashed depending
        // on the earlier flag.
        return BidRequest.Device(
            ua = userAgent,
            dnt = 0,
            didsha1 = imeiSha1,
            didmd5 = imeiMD5,
            dpidsha1 = androidIdSha1,
            dpidmd5 = androidIdMD5,
            carrier = carrierName,
            language = language,
            make = make,
            model = model,
            os = "Android",
            osv = osv,
            hwv = device,
            h = h,
            w = w,
            ppi = ppi,
            js = 1,
            connectiontype = connType,
            devicetype = type,
            mccmnc = networkOperator,
            ifa = adId,
            macsha1 = macSha1,
            macmd5 = macMd5,
            ext = deviceExt
        )
    }

    /**
     * Retrieves the advertising ID.
     *
     * @return The advertising ID as a String, or null if retrieval fails.
     */
    @SuppressLint("HardwareIds")
    fun getAdvertisingId(): String? {
        // A null Info object or null ID both give null; buildDevice then sends no ifa unless one
        // was passed in.
        return tryOptional {
            AdvertisingIdClient.getAdvertisingIdInfo(context).id
        }
    }

    /**
     * Checks if a specific permission is declared in the manifest.
     *
     * @param permission The permission to check.
     * @return True if the permission is declared; otherwise, false.
     */
    fun hasPermission(permission: String): Boolean {
        // Reads the app's own PackageInfo with GET_PERMISSIONS, which lists the permissions
        // declared in its manifest.
        return tryOptional {
            val packageInfo = if (Build.VERSION.SDK_INT >= 33) {
                context.packageManager.getPackageInfo(
                    context.packageName,
                    PackageManager.PackageInfoFlags.of(PackageManager.GET_PERMISSIONS.toLong())
                )
            } else {
                @Suppress("DEPRECATION")
                context.packageManager.getPackageInfo(
                    context.packageName,
                    PackageManager.GET_PERMISSIONS
                )
            }
            // A package that declares no permissions has a null array; the non-null assertion then
            // throws, and the check returns false.
            packageInfo.requestedPermissions!!.contains(permission)
        } ?: false
    }

    /**
     * Checks if a permission is granted at runtime.
     *
     * @param permission The permission to check.
     * @return True if the permission is granted; otherwise, false.
     */
    fun isPermissionGranted(permission: String): Boolean {
        // Checks only the runtime grant; buildDevice pairs this with hasPermission so that both
        // must hold.
        return tryOptional {
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
        } ?: false // Fallback to false if the check fails
    }
}
