/*
 * Parcelable implementation of OfferWallKey: platform and key are written as plain strings and the
 * optional extra behind a presence marker, and CREATOR reads them back in the same order.
 */
package com.gallarel.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

final class AutoValue_OfferWallKey extends $AutoValue_OfferWallKey {
    public static final Parcelable.Creator<AutoValue_OfferWallKey> CREATOR =
        new Parcelable.Creator<AutoValue_OfferWallKey>() {
            @Override
            public AutoValue_OfferWallKey createFromParcel(Parcel in) {
                // The extra is read only when its marker is 0; a marker of 1 means null and no
                // string follows.
                return new AutoValue_OfferWallKey(
                    in.readString(),
                    in.readString(),
                    in.readInt() == 0 ? in.readString() : null
                );
            }

            @Override
            public AutoValue_OfferWallKey[] newArray(int size) {
                return new AutoValue_OfferWallKey[size];
            }
        };

    public AutoValue_OfferWallKey(
        String platform,
        String key,
        @Nullable String extra
    ) {
        super(platform, key, extra);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getPlatform());
        dest.writeString(getKey());
        // With platform "p", key "k" and no extra this writes "p", "k", 1; with extra "x" it
        // writes "p", "k", 0, "x".
        if (getExtra() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getExtra());
        }
    }
}
