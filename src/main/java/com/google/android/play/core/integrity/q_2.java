package com.google.android.play.core.integrity;

import android.content.Context;

import inject.InstanceSource;
import offerwall.preferences.OfferwallPreferences;
import preferences.store.CommonPreferences;

/**
 * Graph binding for two stores made from the context: 2 builds CommonPreferences, 3
 * OfferwallPreferences.
 */
public final class q_2 implements InstanceSource, javax.inject.Provider {
    public final Object module;
    public final javax.inject.Provider contextProvider;
    public final int switchId;

    public q_2(Object module, javax.inject.Provider contextProvider, int switchId) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.switchId = switchId;
    }

    @Override
    public Object get() {
        Context context = (Context) contextProvider.get();
        switch (switchId) {
            case 2:
                return new CommonPreferences(context);
            default:
                return new OfferwallPreferences(context);
        }
    }
}
