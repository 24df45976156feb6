/*
 * Graph binding that builds a new EventReporter on each get() call. It uses the context and the
 * ExecutorHolder that its two providers return. How often reporters are created depends on whether
 * the graph caches this binding.
 */
package com.google.android.gms.internal.fido;

import android.content.Context;

import app.api.ExecutorHolder;
import app.di2.AppContextConfig;
import app.notification.EventReporter;
import inject.InstanceSource;

/**
 * Graph binding: the reporter of push events.
 */
public final class c_2 implements InstanceSource {
    public final AppContextConfig config;
    public final InstanceSource<Context> contextProvider;
    public final InstanceSource<ExecutorHolder> adapterProvider;

    public c_2(AppContextConfig config, InstanceSource<Context> contextProvider, InstanceSource<ExecutorHolder> adapterProvider) {
        this.config = config;
        this.contextProvider = contextProvider;
        this.adapterProvider = adapterProvider;
    }

    @Override
    public Object get() {
        return new EventReporter(contextProvider.get(), adapterProvider.get());
    }
}
