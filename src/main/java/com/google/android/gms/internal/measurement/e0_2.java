package com.google.android.gms.internal.measurement;

import android.content.Context;

import app.adconfig.AdConfigStore;
import app.di.AppContextModule;
import bc.a_2;

/**
 * Graph binding: the store of ad configs.
 */
public final class e0_2 implements a_2 {
    public final AppContextModule module;
    public final a_2<Context> contextProvider;

    public e0_2(AppContextModule module, a_2<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        return new AdConfigStore(contextProvider.get());
    }
}
