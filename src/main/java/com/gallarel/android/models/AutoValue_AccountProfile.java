/*
 * Parcelable implementation of AccountProfile: writeToParcel flattens the profile and CREATOR
 * rebuilds it by reading the same values in the same order, while field storage and getters sit in
 * the parent class.
 */
package com.gallarel.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

final class AutoValue_AccountProfile extends $AutoValue_AccountProfile {
    /**
     * Reads must mirror writeToParcel exactly; Java evaluates arguments left to right, so each
     * presence marker is read just before its string.
     */
    public static final Parcelable.Creator<AutoValue_AccountProfile> CREATOR =
        new Parcelable.Creator<AutoValue_AccountProfile>() {
            @Override
            public AutoValue_AccountProfile createFromParcel(Parcel in) {
                return new AutoValue_AccountProfile(
                    in.readInt() == 1,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null
                );
            }

            @Override
            public AutoValue_AccountProfile[] newArray(int size) {
                return new AutoValue_AccountProfile[size];
            }
        };

    public AutoValue_AccountProfile(
        boolean isAdmin,
        @Nullable String countryCode,
        @Nullable String tabMode,
        @Nullable String gender,
        @Nullable String birthday
    ) {
        super(isAdmin, countryCode, tabMode, gender, birthday);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Layout: admin as 1 or 0, then for each optional string a marker, 1 alone for null or 0
        // followed by the text; a non-admin with country code "US" and nothing else writes 0, 0,
        // "US", 1, 1, 1.
        dest.writeInt(isAdmin() ? 1 : 0);
        if (getCountryCode() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getCountryCode());
        }
        if (getTabMode() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getTabMode());
        }
        if (getGender() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getGender());
        }
        if (getBirthday() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getBirthday());
        }
    }
}
