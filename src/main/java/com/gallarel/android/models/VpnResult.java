/*
 * Abstract parcelable result holding an enabled flag and an optional reason; its Builder declares
 * only build.
 */
package com.gallarel.android.models;

import android.os.Parcelable;

import androidx.annotation.Nullable;

public abstract class VpnResult implements Parcelable {
    public abstract boolean isEnabled();
    @Nullable
    public abstract String getReason();

    public abstract static class Builder {
        public abstract VpnResult build();
    }
}
