/*
 * Gives read-only access to account and attribution values in the "common_preferences_manager"
 * store; each getter returns the string stored under its key, or null when that key was never
 * written or was removed.
 */
package preferences.store;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Device and account values shared across the app, in the "common_preferences_manager" store.
 */
public final class CommonPreferences extends PreferenceStore {
    public CommonPreferences(@NonNull Context context) {
        super("common_preferences_manager");
    }

    @Nullable
    public String getGaid() {
        return getStringOrNull("gaid");
    }

    /**
     * Returns the same value as getGaid under a second name.
     */
    @Nullable
    public String gaid() {
        return getGaid();
    }

    @Nullable
    public String getCountryCode() {
        return getStringOrNull("country_code");
    }

    @Nullable
    public String getAdjustAttribution() {
        return getStringOrNull("adjust_attribution");
    }

    @Nullable
    public String getAfConversion() {
        return getStringOrNull("af_conversion");
    }
}
