/*
 * Collects operating-system details for diagnostic reports and turns them into JSON. Build ID and
 * release come from Build constants, kernelVersion from the os.version system property and rooted
 * from the config. asJsonObject writes each value only when it is non-empty or non-null, so
 * missing data leaves its key out.
 */
package app.diagnostics;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.privonor.sdk.SdkPrefsImpl;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceInfo2 implements JsonObjectConvertible {
    @Nullable
    public final String buildId = Build.ID;
    @Nullable
    public final String kernelVersion;
    @Nullable
    public final String release = Build.VERSION.RELEASE;
    @Nullable
    public final Boolean rooted;

    public DeviceInfo2(@NonNull ReportingConfig reportingConfig) {
        String str;
        // getProperty can throw, for example a SecurityException; any failure leaves kernelVersion
        // null, and kernel_version is then omitted.
        try {
            str = System.getProperty("os.version");
        } catch (Exception unused) {
            str = null;
        }
        this.kernelVersion = str;
        // The cast requires the config to be an SdkPrefsImpl; any other ReportingConfig throws
        // ClassCastException.
        this.rooted = ((SdkPrefsImpl) reportingConfig).rooted;
    }

    @Override
    @NonNull
    public final JSONObject asJsonObject() throws JSONException {
        JSONObject jSONObject = new JSONObject();
        if (!JsonUtil.isNullOrEmpty("Android")) {
            jSONObject.put("name", "Android");
        }
        if (!JsonUtil.isNullOrEmpty(this.release)) {
            jSONObject.put("version", this.release);
        }
        if (!JsonUtil.isNullOrEmpty(this.buildId)) {
            jSONObject.put("build", this.buildId);
        }
        if (!JsonUtil.isNullOrEmpty(this.kernelVersion)) {
            jSONObject.put("kernel_version", this.kernelVersion);
        }
        Boolean bool = this.rooted;
        // Null means the rooted state is unknown and the key is left out; otherwise it is written
        // as a JSON boolean.
        if (bool != null) {
            jSONObject.put("rooted", bool.booleanValue());
        }
        return jSONObject;
    }
}
