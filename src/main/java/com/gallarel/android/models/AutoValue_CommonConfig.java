package com.gallarel.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

/**
 * Parcels the config in constructor order; the two optional strings carry a presence marker.
 */
final class AutoValue_CommonConfig extends $AutoValue_CommonConfig {
    public static final Parcelable.Creator<AutoValue_CommonConfig> CREATOR =
        new Parcelable.Creator<AutoValue_CommonConfig>() {
            @Override
            public AutoValue_CommonConfig createFromParcel(Parcel in) {
                return new AutoValue_CommonConfig(
                    in.readString(), in.readString(), in.readInt(),
                    in.readString(), in.readString(), in.readString(), in.readString(),
                    in.readString(), in.readString(), in.readString(), in.readString(),
                    in.readString(), in.readString(), in.readString(),
                    in.readInt(), in.readInt(), in.readInt(),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null
                );
            }

            @Override
            public AutoValue_CommonConfig[] newArray(int size) {
                return new AutoValue_CommonConfig[size];
            }
        };

    AutoValue_CommonConfig(
        String apiHeaderPrefix, String packageName, int adAppId,
        String apiRootStaging, String apiRootProduction, String adRootStaging, String adRootProduction,
        String pushRootStaging, String pushRootProduction, String webRootStaging, String webRootProduction,
        String googleSignInServerClientId, String notificationGroupId, String notificationChannelId,
        int notificationSmallIcon, int colorPrimary, int colorPrimaryDark,
        @Nullable String adjustAppToken, @Nullable String appsFlyerDevKey
    ) {
        super(apiHeaderPrefix, packageName, adAppId, apiRootStaging, apiRootProduction, adRootStaging,
            adRootProduction, pushRootStaging, pushRootProduction, webRootStaging, webRootProduction,
            googleSignInServerClientId, notificationGroupId, notificationChannelId, notificationSmallIcon,
            colorPrimary, colorPrimaryDark, adjustAppToken, appsFlyerDevKey);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getApiHeaderPrefix());
        dest.writeString(getPackageName());
        dest.writeInt(getAdAppId());
        dest.writeString(getApiRootStaging());
        dest.writeString(getApiRootProduction());
        dest.writeString(getAdRootStaging());
        dest.writeString(getAdRootProduction());
        dest.writeString(getPushRootStaging());
        dest.writeString(getPushRootProduction());
        dest.writeString(getWebRootStaging());
        dest.writeString(getWebRootProduction());
        dest.writeString(getGoogleSignInServerClientId());
        dest.writeString(getNotificationGroupId());
        dest.writeString(getNotificationChannelId());
        dest.writeInt(getNotificationSmallIcon());
        dest.writeInt(getColorPrimary());
        dest.writeInt(getColorPrimaryDark());
        writeOptional(dest, getAdjustAppToken());
        writeOptional(dest, getAppsFlyerDevKey());
    }

    // Marker 1 means null with nothing after it; 0 precedes the string.
    private static void writeOptional(Parcel dest, @Nullable String value) {
        if (value == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(value);
        }
    }
}
