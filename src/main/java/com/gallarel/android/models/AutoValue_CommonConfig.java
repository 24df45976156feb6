/*
 * Makes the CommonConfig value type Parcelable. writeToParcel writes the nineteen fields, and
 * CREATOR.createFromParcel reads them back into a new instance through the package-private
 * constructor. A Parcel carries no field names, so both sides must list the fields in the same
 * order and with the same types. Adding, removing or reordering a field on only one side shifts
 * every later read.
 */
package com.gallarel.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

/**
 * Parcels the fields in declaration order; the two optional strings follow a null marker.
 */
final class AutoValue_CommonConfig extends $AutoValue_CommonConfig {
    public static final Parcelable.Creator<AutoValue_CommonConfig> CREATOR =
        new Parcelable.Creator<AutoValue_CommonConfig>() {
            @Override
            public AutoValue_CommonConfig createFromParcel(Parcel in) {
                // Java evaluates constructor arguments left to right, so the reads happen in
                // exactly the written order. For each optional string the marker int is read
                // first: 0 means a string follows, and any other value gives null with nothing
                // more read. For example, a config with adjustAppToken null and appsFlyerDevKey
                // "k" was written as 1, 0, "k" and reads back as null, "k".
                return new AutoValue_CommonConfig(
                    in.readString(),
                    in.readString(),
                    in.readInt(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readInt(),
                    in.readInt(),
                    in.readInt(),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null);
            }

            @Override
            public AutoValue_CommonConfig[] newArray(int size) {
                // Required by Parcelable.Creator; returns an array of the given size filled with
                // nulls.
                return new AutoValue_CommonConfig[size];
            }
        };

    /**
     * Package-private, so instances come from the CREATOR or other code in this package. Every
     * value goes unchanged to the superclass, which holds the fields that writeToParcel reads.
     */
    AutoValue_CommonConfig(
            String apiHeaderPrefix,
            String packageName,
            int adAppId,
            String apiRootStaging,
            String apiRootProduction,
            String adRootStaging,
            String adRootProduction,
            String pushRootStaging,
            String pushRootProduction,
            String webRootStaging,
            String webRootProduction,
            String googleSignInServerClientId,
            String notificationGroupId,
            String notificationChannelId,
            int notificationSmallIcon,
            int colorPrimary,
            int colorPrimaryDark,
            @Nullable String adjustAppToken,
            @Nullable String appsFlyerDevKey) {
        super(apiHeaderPrefix, packageName, adAppId, apiRootStaging, apiRootProduction, adRootStaging, adRootProduction, pushRootStaging, pushRootProduction, webRootStaging, webRootProduction, googleSignInServerClientId, notificationGroupId, notificationChannelId, notificationSmallIcon, colorPrimary, colorPrimaryDark, adjustAppToken, appsFlyerDevKey);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the argument order in createFromParcel.
        dest.writeString(apiHeaderPrefix);
        dest.writeString(packageName);
        dest.writeInt(adAppId);
        dest.writeString(apiRootStaging);
        dest.writeString(apiRootProduction);
        dest.writeString(adRootStaging);
        dest.writeString(adRootProduction);
        dest.writeString(pushRootStaging);
        dest.writeString(pushRootProduction);
        dest.writeString(webRootStaging);
        dest.writeString(webRootProduction);
        dest.writeString(googleSignInServerClientId);
        dest.writeString(notificationGroupId);
        dest.writeString(notificationChannelId);
        dest.writeInt(notificationSmallIcon);
        dest.writeInt(colorPrimary);
        dest.writeInt(colorPrimaryDark);
        // A null value is written as the marker 1 with no string after it. A present value is
        // written as 0 followed by the string, which is what the reader's == 0 test expects.
        if (adjustAppToken == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(adjustAppToken);
        }
        if (appsFlyerDevKey == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(appsFlyerDevKey);
        }
    }

    @Override
    public int describeContents() {
        // Only strings and ints are parcelled and no file descriptors, so the content flags are 0.
        return 0;
    }
}
