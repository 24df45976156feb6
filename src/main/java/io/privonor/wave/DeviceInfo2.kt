package io.privonor.wave

import org.json.JSONException
import org.json.JSONObject

/**
 * Serialize-only snapshot of device data. fromJson always throws.
 */
class DeviceInfo2(dataProvider: AdCacheListener) : JsonEntity<DeviceInfo2>(SERIALIZER) {


    /**
     * Throws ClassCastException if the provider is not a DeviceInfoData.
     */
    private val deviceInfoData = dataProvider as DeviceInfoData

    /**
     * The human friendly device model name. (iPhone 13 Pro)
     */
    val name: String = deviceInfoData.deviceModel

    /**
     * The CPU family info.
     */
    val family: String? = deviceInfoData.deviceBrand

    /**
     * The device model (iPhone 14.3)
     */
    val model: String? = deviceInfoData.deviceModelAlias

    /**
     * The internal model identifier (iPhone14ACB)
     */
    val modelId: String? = deviceInfoData.buildId

    /**
     * The CPU architecture.
     */
    val arch: String? = deviceInfoData.cpuAbi

    /**
     * The battery level of the device
     */
    val batteryLevel: Double? = deviceInfoData.usagePercent

    /**
     * The name of device manufacturer.
     */
    val manufacturer: String? = android.os.Build.MANUFACTURER

    /**
     * The human friendly screen resolution of the device
     */
    val screenResolution: String? = deviceInfoData.screenResolution

    /**
     * Both dimensions come from the same screen size point: y is the height and x is the width.
     */
    val screenHeightPixels: Int = deviceInfoData.screenSize.y

    val screenWidthPixels: Int = deviceInfoData.screenSize.x

    /**
     * Indicates if the device is connected to network
     */
    val online: Boolean? = deviceInfoData.available

    /**
     * Indicates if the device is connected to a power supply
     */
    val charging: Boolean? = deviceInfoData.getTrackingEnabled()

    /**
     * Indicates if the device runs inside of a simulator
     */
    val simulator: Boolean? = deviceInfoData.isEmulator

    /**
     * The total RAM of the device in bytes
     */
    val memorySize: Long? = deviceInfoData.totalMemory

    /**
     * The amount of unused RAM in bytes.
     */
    val freeMemory: Long? = deviceInfoData.freeMemory

    /**
     * The amount of RAM usable by the operating system in bytes.
     */
    val usableMemory: Long? = deviceInfoData.maxMemory

    val storageSize: Long? = deviceInfoData.totalStorage

    val freeStorage: Long? = deviceInfoData.availableStorage

    /**
     * For Android, this holds the external storage (SD Card)
     * available to the application, including both used space space
     * and free space. This must be null if there is no external
     * storage in the device.
     */
    val externalStorageSize: Long? = deviceInfoData.externalStorageTotal

    /**
     * For Android, this holds the remaining external storage (SD Card)
     * available to the application. This must be null if there is no
     * external storage in the device.
     */
    val externalFreeStorage: Long? = deviceInfoData.externalStorageAvailable

    /**
     * An ISO 8601 timestamp denoting it's launch time
     */
    val bootTime: String? = deviceInfoData.isoTimestamp

    /**
     * A string containing the current timezone
     */
    val timezone: String? = deviceInfoData.timeZoneId

    /**
     * A string containing the locale
     */
    val language: String? = deviceInfoData.locale

    /**
     * The amount of CPU cores.
     */
    val processorCount: Int? = deviceInfoData.cpuCount

    val deviceType: String? = deviceInfoData.orientation

    companion object {
        // Writes keys in snake_case. Nullable fields are left out when null, so readers must treat
        // a missing key as unknown.
        val SERIALIZER: JsonConverter<DeviceInfo2> =
            object : JsonConverter<DeviceInfo2> {
                override fun toJson(value: DeviceInfo2): JSONObject {
                    val json = JSONObject()
                    // name, screen_height_pixels and screen_width_pixels are non-null and are
                    // always written.
                    json.put("name", value.name)
                    if (value.family != null) json.put("family", value.family)
                    if (value.model != null) json.put("model", value.model)
                    if (value.modelId != null) json.put("model_id", value.modelId)
                    if (value.arch != null) json.put("arch", value.arch)
                    if (value.batteryLevel != null) json.put("battery_level", value.batteryLevel)
                    if (value.manufacturer != null) json.put("manufacturer", value.manufacturer)
                    if (value.screenResolution != null) json.put("screen_resolution", value.screenResolution)
                    json.put("screen_height_pixels", value.screenHeightPixels)
                    json.put("screen_width_pixels", value.screenWidthPixels)
                    if (value.online != null) json.put("online", value.online)
                    if (value.charging != null) json.put("charging", value.charging)
                    if (value.simulator != null) json.put("simulator", value.simulator)
                    if (value.memorySize != null) json.put("memory_size", value.memorySize)
                    if (value.freeMemory != null) json.put("free_memory", value.freeMemory)
                    if (value.usableMemory != null) json.put("usable_memory", value.usableMemory)
                    if (value.storageSize != null) json.put("storage_size", value.storageSize)
                    if (value.freeStorage != null) json.put("free_storage", value.freeStorage)
                    if (value.externalStorageSize != null) json.put("external_storage_size", value.externalStorageSize)
                    if (value.externalFreeStorage != null) json.put("external_free_storage", value.externalFreeStorage)
                    if (value.bootTime != null) json.put("boot_time", value.bootTime)
                    if (value.timezone != null) json.put("timezone", value.timezone)
                    if (value.language != null) json.put("language", value.language)
                    if (value.processorCount != null) json.put("processor_count", value.processorCount)
                    if (value.deviceType != null) json.put("device_type", value.deviceType)
                    return json
                }

                override fun fromJson(json: JSONObject): DeviceInfo2 {
                    // Only the JSON output direction is supported.
                    throw JSONException("Unsupported")
                }
            }
    }
}
