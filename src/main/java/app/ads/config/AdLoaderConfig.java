package app.ads.config;

import androidx.annotation.Nullable;

import app.ads.AdPlugins;

/**
 * What the ad loaders are built with. Without plugins (null) every platform goes to the
 * not-adapted loader.
 */
public final class AdLoaderConfig {
    @Nullable
    public final AdPlugins platformConfig;

    public AdLoaderConfig(@Nullable AdPlugins platformConfig) {
        this.platformConfig = platformConfig;
    }
}
