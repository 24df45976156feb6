/*
 * Holds an account's profile flags and fields and builds one from a JSON object; fromJson reads
 * each key and passes the values to the parcelable implementation so the profile can move between
 * Android components.
 */
package com.gallarel.android.models;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

public abstract class AccountProfile implements Parcelable {
    public abstract boolean isAdmin();
    @Nullable
    public abstract String getCountryCode();
    @Nullable
    public abstract String getTabMode();
    @Nullable
    public abstract String getGender();
    @Nullable
    public abstract String getBirthday();

    @NonNull
    public static AccountProfile fromJson(@NonNull JSONObject json) {
        // optBoolean yields false when "is_admin" is absent or not a boolean, so a missing flag
        // reads as a non-admin account.
        final Boolean admin = json.optBoolean("is_admin");
        // A key that is absent or holds JSON null maps to null; any other value is taken in its
        // string form, so a number 12 becomes "12".
        String countryCode = !json.isNull("country_code") ? json.optString("country_code") : null;
        String tabMode = !json.isNull("tab_mode") ? json.optString("tab_mode") : null;
        String gender = !json.isNull("gender") ? json.optString("gender") : null;
        String birthday = !json.isNull("birthday") ? json.optString("birthday") : null;
        if (admin == null) {
            throw new IllegalStateException("Missing required properties: admin");
        }
        return new AutoValue_AccountProfile(admin, countryCode, tabMode, gender, birthday);
    }
}
