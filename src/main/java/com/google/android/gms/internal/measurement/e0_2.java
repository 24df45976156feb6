package com.google.android.gms.internal.measurement;

import android.content.Context;

import app.adconfig.AdConfigStore;
import app.di.AppContextModule;
import javax.inject.Provider;

/**
 * Graph binding: the store of ad configs.
 */
public final class e0_2 implements Provider {
    public final AppContextModule module;
    public final Provider<Context> contextProvider;

    public e0_2(AppContextModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        return new AdConfigStore(contextProvider.get());
    }
}
