/*
 * Groups device, OS and app context objects built from one ReportingConfig and nests their JSON
 * under the keys "device", "os" and "app".
 */
package app.diagnostics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventContexts implements JsonObjectConvertible {
    @Nullable
    public DeviceInfo device;
    @Nullable
    public DeviceInfo2 os;
    @Nullable
    public AppInfo app;

    /**
     * All three are created eagerly here. The fields are public and mutable, so a caller can set
     * one to null later to drop it from the JSON.
     */
    public EventContexts(@NonNull ReportingConfig reportingConfig) {
        this.device = new DeviceInfo(reportingConfig);
        this.os = new DeviceInfo2(reportingConfig);
        this.app = new AppInfo(reportingConfig);
    }

    @NonNull
    @Override
    public final JSONObject asJsonObject() throws JSONException {
        final JSONObject ret = new JSONObject();

        if (device != null) {
            ret.put("device", device.asJsonObject());
        }
        if (os != null) {
            ret.put("os", os.asJsonObject());
        }
        if (app != null) {
            ret.put("app", app.asJsonObject());
        }

        return ret;
    }

}
