/*
 * Parcelable implementation of CreateAccountResult: writeToParcel writes the account id as a long
 * and then the token, and CREATOR reads them back in that order to rebuild the value.
 */
package com.gallarel.android.models;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_CreateAccountResult extends $AutoValue_CreateAccountResult {
    public static final Parcelable.Creator<AutoValue_CreateAccountResult> CREATOR =
        new Parcelable.Creator<AutoValue_CreateAccountResult>() {
            @Override
            public AutoValue_CreateAccountResult createFromParcel(Parcel in) {
                // Argument order is the read order, so swapping id and token here or in
                // writeToParcel would misread the parcel.
                return new AutoValue_CreateAccountResult(
                    in.readLong(),
                    in.readString()
                );
            }

            @Override
            public AutoValue_CreateAccountResult[] newArray(int size) {
                return new AutoValue_CreateAccountResult[size];
            }
        };

    public AutoValue_CreateAccountResult(
        long id,
        String token
    ) {
        super(id, token);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(getId());
        dest.writeString(getToken());
    }
}
