package modules;

import app.ads.config.AdLoaderConfig;
import app.di.AppContextModule;
import javax.inject.Provider;
import ui.BaseApplication;

/**
 * Graph binding: what the ad loaders are built with, the ad plug-ins the application made.
 */
public final class AdLoaderConfigFactory implements Provider {
    public final AppContextModule module;
    public final int switchId;

    public AdLoaderConfigFactory(AppContextModule module, int switchId) {
        this.module = module;
        this.switchId = switchId;
    }

    @Override
    public Object get() {
        return new AdLoaderConfig(((BaseApplication) module.context.getApplicationContext()).plugins);
    }
}
