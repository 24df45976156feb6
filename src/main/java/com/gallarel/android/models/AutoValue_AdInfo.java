/*
 * Parcelable implementation of AdInfo that writes platform, unit id and eCPM in that order and
 * reads them back in the same order.
 */
package com.gallarel.android.models;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_AdInfo extends $AutoValue_AdInfo {
    public static final Parcelable.Creator<AutoValue_AdInfo> CREATOR = new Parcelable.Creator<AutoValue_AdInfo>() {
        @Override
        public AutoValue_AdInfo createFromParcel(Parcel in) {
            // No presence markers are used: the strings are read directly, so the order must match
            // writeToParcel exactly.
            return new AutoValue_AdInfo(
                in.readString(),
                in.readString(),
                in.readDouble()
            );
        }

        @Override
        public AutoValue_AdInfo[] newArray(int size) {
            return new AutoValue_AdInfo[size];
        }
    };

    public AutoValue_AdInfo(
        String platform,
        String unitId,
        double ecpm
    ) {
        super(platform, unitId, ecpm);
    }

    @Override
    public int describeContents() {
        // Only plain values are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getPlatform());
        dest.writeString(getUnitId());
        dest.writeDouble(getEcpm());
    }
}
