package com.gallarel.android.models;

import android.os.Parcelable;

import androidx.annotation.Nullable;

/**
 * App configuration: server roots, sign-in and notification values; the Adjust token and
 * AppsFlyer key may be null, every other reference getter is expected non-null.
 */
public abstract class CommonConfig implements Parcelable {
    public abstract String getApiHeaderPrefix();
    public abstract String getPackageName();
    public abstract int getAdAppId();
    public abstract String getApiRootStaging();
    public abstract String getApiRootProduction();
    public abstract String getAdRootStaging();
    public abstract String getAdRootProduction();
    public abstract String getPushRootStaging();
    public abstract String getPushRootProduction();
    public abstract String getWebRootStaging();
    public abstract String getWebRootProduction();
    public abstract String getGoogleSignInServerClientId();
    public abstract String getNotificationGroupId();
    public abstract String getNotificationChannelId();
    public abstract int getNotificationSmallIcon();
    public abstract int getColorPrimary();
    public abstract int getColorPrimaryDark();
    @Nullable
    public abstract String getAdjustAppToken();
    @Nullable
    public abstract String getAppsFlyerDevKey();

    public abstract static class Builder {
    }
}
