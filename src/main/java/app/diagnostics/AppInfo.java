package app.diagnostics;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.privonor.sdk.SdkPrefsImpl;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The "app" context of a report: the host app's label, version name and build type, read once
 * from the context the ReportingConfig holds.
 */
public final class AppInfo implements JsonObjectConvertible {
    @NonNull
    public final String appName;
    @Nullable
    public final String appVersion;
    @NonNull
    public final String buildType;

    public AppInfo(@NonNull ReportingConfig reportingConfig) {
        Context context = ((SdkPrefsImpl) reportingConfig).context;
        ApplicationInfo info = context.getApplicationInfo();
        appName = context.getPackageManager().getApplicationLabel(info).toString();
        String version;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = null;
        }
        appVersion = version;
        buildType = (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0 ? "debug" : "release";
    }

    @NonNull
    @Override
    public final JSONObject asJsonObject() throws JSONException {
        return new JSONObject().put("app_name", appName).put("app_version", appVersion).put("build_type", buildType);
    }
}
