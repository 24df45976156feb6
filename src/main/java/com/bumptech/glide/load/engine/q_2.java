/*
 * Graph binding that, on each get() call, asks its provider for a Context and constructs a new
 * ApiManager with it. The ApiManager is returned as Object for the graph to cast.
 */
package com.bumptech.glide.load.engine;

import android.content.Context;

import app.di2.AppContextConfig;
import inject.InstanceSource;
import preferences.store.ApiManager;

/**
 * Graph binding: the server settings store.
 */
public final class q_2 implements InstanceSource {
    public final AppContextConfig config;
    public final InstanceSource<Context> contextProvider;

    public q_2(AppContextConfig config, InstanceSource<Context> contextProvider) {
        this.config = config;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        return new ApiManager(contextProvider.get());
    }
}
