/*
 * Abstract parcelable key for one offer-wall platform: platform name, key and an optional extra
 * string.
 */
package com.gallarel.android.models;

import android.os.Parcelable;

import androidx.annotation.Nullable;

public abstract class OfferWallKey implements Parcelable {
    public abstract String getPlatform();
    public abstract String getKey();
    @Nullable
    public abstract String getExtra();
}
