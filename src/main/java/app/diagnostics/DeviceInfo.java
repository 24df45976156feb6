/*
 * Takes a snapshot of the device and the runtime when it is constructed, then serializes it to
 * JSON. The constructor reads Build constants, JVM heap figures from Runtime, data and external
 * storage sizes through StatFs, the boot time, and the default time zone and locale. It takes the
 * battery level, screen size, charging state and device type from the ReportingConfig it is given.
 * All values are fixed at construction, and asJsonObject only copies them out, skipping any that
 * are null.
 */
package app.diagnostics;

import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.privonor.sdk.x0_2;
import io.privonor.sdk.x0_2$a;

import java.io.File;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceInfo implements JsonObjectConvertible
{
    @NonNull
    public final String deviceName;
    @Nullable
    public final String brand;
    @Nullable
    public final String model;
    @Nullable
    public final String modelId;
    @Nullable
    public final String arch;
    @Nullable
    public final Double batteryLevel;
    @Nullable
    public final String manufacturer;
    @Nullable
    public final String screenResolution;
    @Nullable
    public final Integer screenHeightPixels;
    @Nullable
    public final Integer screenWidthPixels;
    @Nullable
    public final Boolean charging;
    @Nullable
    public final Boolean online;
    @Nullable
    public final Boolean simulator;
    @Nullable
    public final Long memorySize;
    @Nullable
    public final Long freeMemory;
    @Nullable
    public final Long usableMemory;
    @Nullable
    public final Long storageSize;
    @Nullable
    public final Long freeStorage;
    @Nullable
    public final Long externalStorageSize;
    @Nullable
    public final Long externalFreeStorage;
    @Nullable
    public final String bootTime;
    @Nullable
    public final String timezone;
    @Nullable
    public final String language;
    @Nullable
    public final Integer processorCount;
    @Nullable
    public final String deviceType;

    /**
     * reportingConfig must be an x0_2$a instance. It is cast to that type to read four of its
     * fields, so any other ReportingConfig implementation throws ClassCastException here.
     */
    public DeviceInfo(final @NonNull ReportingConfig reportingConfig)
    {
        // deviceName and model both take Build.MODEL, so they always carry the same value.
        deviceName = Build.MODEL;
        brand = Build.BRAND;
        model = Build.MODEL;
        modelId = Build.ID;
        arch = Build.CPU_ABI;
        batteryLevel = ((x0_2$a) reportingConfig).val$b;
        manufacturer = Build.MANUFACTURER;
        // Built as "x" by "y", e.g. val$c.x = 1080 and val$c.y = 2400 give "1080x2400". The same
        // two numbers fill the separate pixel fields.
        screenResolution = ((x0_2$a) reportingConfig).val$c.x + "x" + ((x0_2$a) reportingConfig).val$c.y;
        screenHeightPixels = ((x0_2$a) reportingConfig).val$c.y;
        screenWidthPixels = ((x0_2$a) reportingConfig).val$c.x;
        // online is set to true without any check, so the JSON always reports it as true.
        online = true;
        charging = ((x0_2$a) reportingConfig).val$d;
        // True only when the build fingerprint contains the substring "generic"; any other
        // fingerprint gives false.
        simulator = Build.FINGERPRINT.contains("generic");
        // These three are JVM heap figures, not device RAM: the heap currently reserved, the
        // unused part of it, and the most the heap may grow to.
        memorySize = Runtime.getRuntime().totalMemory();
        freeMemory = Runtime.getRuntime().freeMemory();
        usableMemory = Runtime.getRuntime().maxMemory();
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSizeLong();
        long totalBlocks = stat.getBlockCountLong();
        // Total bytes of the data partition as block count times block size, e.g. 1,000,000 blocks
        // of 4096 bytes give 4,096,000,000. Both operands are long, so the product does not wrap
        // for real partition sizes.
        storageSize = (totalBlocks * blockSize);
        freeStorage = x0_2.b();
        // The external figures are read only while external storage is mounted. Otherwise both
        // stay null and asJsonObject omits their keys. Each of the two blocks checks the state and
        // opens its own StatFs.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            StatFs externalStat = new StatFs(Environment.getExternalStorageDirectory().getPath());
            externalStorageSize = externalStat.getBlockSizeLong() * externalStat.getBlockCountLong();
        } else {
            externalStorageSize = null;
        }
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            StatFs externalStat = new StatFs(Environment.getExternalStorageDirectory().getPath());
            // Free space counts only the blocks available to apps, e.g. 250,000 available blocks
            // of 4096 bytes give 1,024,000,000.
            externalFreeStorage = externalStat.getBlockSizeLong() * externalStat.getAvailableBlocksLong();
        } else {
            externalFreeStorage = null;
        }
        // Wall-clock milliseconds at boot are now minus the time since boot, e.g. 5,000,000 -
        // 1,200,000 = 3,800,000. That number is passed to q_2.f and its String result is stored.
        bootTime = io.privonor.sdk.q_2.f(System.currentTimeMillis() - SystemClock.elapsedRealtime());
        timezone = TimeZone.getDefault().getID();
        // Locale.toString gives forms such as "en_US", with an underscore.
        language = Locale.getDefault().toString();
        processorCount = Runtime.getRuntime().availableProcessors();
        deviceType = ((x0_2$a) reportingConfig).val$e;
    }

    @NonNull
    @Override
    public final JSONObject asJsonObject() throws JSONException {
        // "name" is written unconditionally. Every other key is added only when its field is
        // non-null, so the key is left out rather than sent as JSON null. brand goes out under the
        // key "family".
        final JSONObject ret = new JSONObject().put("name", deviceName);

        if (brand != null) {
            ret.put("family", brand);
        }
        if (model != null) {
            ret.put("model", model);
        }
        if (modelId != null) {
            ret.put("model_id", modelId);
        }
        if (arch != null) {
            ret.put("arch", arch);
        }
        if (batteryLevel != null) {
            ret.put("battery_level", batteryLevel);
        }
        if (manufacturer != null) {
            ret.put("manufacturer", manufacturer);
        }
        if (screenResolution != null) {
            ret.put("screen_resolution", screenResolution);
        }
        if (screenHeightPixels != null) {
            ret.put("screen_height_pixels", screenHeightPixels);
        }
        if (screenWidthPixels != null) {
            ret.put("screen_width_pixels", screenWidthPixels);
        }
        if (online != null) {
            ret.put("online", online);
        }
        if (charging != null) {
            ret.put("charging", charging);
        }
        if (simulator != null) {
            ret.put("simulator", simulator);
        }
        if (memorySize != null) {
            ret.put("memory_size", memorySize);
        }
        if (freeMemory != null) {
            ret.put("free_memory", freeMemory);
        }
        if (usableMemory != null) {
            ret.put("usable_memory", usableMemory);
        }
        if (storageSize != null) {
            ret.put("storage_size", storageSize);
        }
        if (freeStorage != null) {
            ret.put("free_storage", freeStorage);
        }
        if (externalStorageSize != null) {
            ret.put("external_storage_size", externalStorageSize);
        }
        if (externalFreeStorage != null) {
            ret.put("external_free_storage", externalFreeStorage);
        }
        if (bootTime != null) {
            ret.put("boot_time", bootTime);
        }
        if (timezone != null) {
            ret.put("timezone", timezone);
        }
        if (language != null) {
            ret.put("language", language);
        }
        if (processorCount != null) {
            ret.put("processor_count", processorCount);
        }
        if (deviceType != null) {
            ret.put("device_type", deviceType);
        }

        return ret;

    }
}
