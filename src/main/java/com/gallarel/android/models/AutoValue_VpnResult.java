/*
 * Parcelable implementation of VpnResult: enabled is stored as an int, 1 for true, and the
 * optional reason sits behind a presence marker; CREATOR reads both back in write order.
 */
package com.gallarel.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

final class AutoValue_VpnResult extends $AutoValue_VpnResult {
    public static final Parcelable.Creator<AutoValue_VpnResult> CREATOR =
        new Parcelable.Creator<AutoValue_VpnResult>() {
            @Override
            public AutoValue_VpnResult createFromParcel(Parcel in) {
                // Any int other than 1 reads back as false, and the reason is read only when its
                // marker is 0.
                return new AutoValue_VpnResult(
                    in.readInt() == 1,
                    in.readInt() == 0 ? in.readString() : null
                );
            }

            @Override
            public AutoValue_VpnResult[] newArray(int size) {
                return new AutoValue_VpnResult[size];
            }
        };

    public AutoValue_VpnResult(
        boolean enabled,
        @Nullable String reason
    ) {
        super(enabled, reason);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(isEnabled() ? 1 : 0);
        // Disabled with reason "r" writes 0, 0, "r"; enabled with no reason writes 1, 1.
        if (getReason() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getReason());
        }
    }
}
