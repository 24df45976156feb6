/*
 * Decides once, at construction, whether data collection is enabled. A value stored in the
 * SharedPreferences file named from persistenceKey wins. Otherwise the manifest meta-data flag of
 * the same name is used, and if neither is present the value is true. On API 24 and later, the
 * context returned by ContextHelper.Api24.deviceProtectedContext replaces the given one and is the
 * context kept.
 */
package app.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;

import app.common.Publisher;
import app.compat.ContextHelper;

public final class DataCollectionConfig {

    public final Context context;
    public final Publisher settings;
    public boolean dataCollectionEnabled;

    public DataCollectionConfig(
            Context context, String persistenceKey, Publisher settings) {
        if (Build.VERSION.SDK_INT >= 24) {
            context = ContextHelper.Api24.deviceProtectedContext(context);
        }
        this.context = context;
        SharedPreferences preferences =
                context.getSharedPreferences("com.google.firebase.common.prefs:" + persistenceKey, 0);
        this.settings = settings;
        boolean enabled = true;
        // Checking contains separates an absent entry, which falls back to the manifest, from a
        // stored value of either sign.
        if (preferences.contains("firebase_data_collection_default_enabled")) {
            enabled = preferences.getBoolean("firebase_data_collection_default_enabled", true);
        } else {
            try {
                PackageManager pm = context.getPackageManager();
                // A null package manager, null application info or missing meta-data key each
                // leave enabled at true.
                if (pm != null) {
                    ApplicationInfo applicationInfo =
                            pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                    if (applicationInfo != null) {
                        BaseBundle metadata = applicationInfo.metaData;
                        if (metadata != null
                                && metadata.containsKey("firebase_data_collection_default_enabled")) {
                            enabled = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                // keep the default
            }
        }
        this.dataCollectionEnabled = enabled;
    }
}
