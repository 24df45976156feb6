package com.gallarel.android.models;

import android.os.Parcelable;

import androidx.annotation.Nullable;

/**
 * Configuration values for a connection; label and description may be null, every other reference
 * getter is expected non-null.
 */
public abstract class CommonConfig implements Parcelable {
    public abstract int getPort();
    public abstract int getMinVersion();
    @Nullable
    public abstract String getLabel();
    @Nullable
    public abstract String getDescription();
    public abstract String getName();
    public abstract String getPackageName();
    public abstract String getHost();
    public abstract String getLocale();
    public abstract String getToken();
    public abstract String getUserAgent();
    public abstract String getScheme();
    public abstract String getPath();
    public abstract int getRetryCount();
    public abstract int getTimeout();
    public abstract String getTimezone();
    public abstract String getUrl();
    public abstract String getRegion();
    public abstract String getLanguage();
    public abstract String getCountry();

    public abstract static class Builder {
    }
}
