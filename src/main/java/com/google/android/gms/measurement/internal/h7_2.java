package com.google.android.gms.measurement.internal;

import android.content.Context;

import app.preferences.BasePreferencesManager;
import inject.InstanceSource;
import preferences.store.TimestampStore;

/**
 * Graph binding for two stores made from the context: 2 builds TimestampStore, 3
 * BasePreferencesManager.
 */
public final class h7_2 implements InstanceSource, javax.inject.Provider {
    public final Object module;
    public final javax.inject.Provider contextProvider;
    public final int switchId;

    public h7_2(Object module, javax.inject.Provider contextProvider, int switchId) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.switchId = switchId;
    }

    @Override
    public Object get() {
        Context context = (Context) contextProvider.get();
        switch (switchId) {
            case 2:
                return new TimestampStore(context);
            default:
                return new BasePreferencesManager(context);
        }
    }
}
