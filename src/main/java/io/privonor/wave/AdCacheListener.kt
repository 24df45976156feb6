/*
 * Declares read-only storage, memory, CPU, screen, locale and build properties plus two accessor
 * functions. Implementers supply every value, and the nullable ones, such as external storage,
 * version name, user id and timestamp, may be absent.
 */
package io.privonor.wave

/**
 * The device, app and user values a crash report describes.
 */
interface AdCacheListener {
    val available: Boolean
    val totalStorage: Long
    val availableStorage: Long
    val externalStorageTotal: Long?
    val externalStorageAvailable: Long?
    val versionName: String?
    val buildType: String
    val userId: String?
    val isoTimestamp: String?
    val isEmulator: Boolean
    val cpuCount: Int
    val freeMemory: Long
    val totalMemory: Long
    val maxMemory: Long
    val usagePercent: Double
    val screenResolution: String
    val timeZoneId: String
    val isRestricted: Boolean
    val locale: String
    val labelText: String

    fun getMetadataValue(): String

    fun getTrackingEnabled(): Boolean
}
