/*
 * Abstract parcelable description of one ad source: platform, unit id and eCPM.
 */
package com.gallarel.android.models;

import android.os.Parcelable;

public abstract class AdInfo implements Parcelable {
    public abstract String getPlatform();
    public abstract String getUnitId();
    public abstract double getEcpm();
}
