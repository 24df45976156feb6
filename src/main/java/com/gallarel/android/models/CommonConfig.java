/*
 * Abstract, parcelable holder of app-wide settings exposed only through getters, so it can be
 * passed between Android components.
 */
package com.gallarel.android.models;

import android.os.Parcelable;

import androidx.annotation.Nullable;

/**
 * The app's configuration: backend roots (staging and production), sign-in client id, notification
 * channel and branding; the Adjust token and AppsFlyer key may be null.
 */
public abstract class CommonConfig implements Parcelable {
    public abstract String getPackageName();
    public abstract String getApiHeaderPrefix();
    public abstract int getAdAppId();
    /**
     * Each backend root comes as a staging and a production getter, so a caller picks one of the
     * pair.
     */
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
    /**
     * Only these two getters are marked nullable; the rest carry no such annotation.
     */
    @Nullable
    public abstract String getAdjustAppToken();
    @Nullable
    public abstract String getAppsFlyerDevKey();

    /**
     * Empty here; it declares no setters or build method.
     */
    public abstract static class Builder {
    }
}
