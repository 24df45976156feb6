/*
 * Graph binding that pairs a newly created single-thread executor with the provided ApiClient in
 * an ExecutorHolder. Each get() call starts a separate executor. Tasks given to one holder's
 * executor run one at a time in the order they were submitted.
 */
package com.google.android.gms.internal.measurement;

import java.util.concurrent.Executors;

import app.api.ApiClient;
import app.api.ExecutorHolder;
import app.di2.AppContextConfig;
import inject.InstanceSource;

/**
 * Graph binding: the executor and API client that event reports run on.
 */
public final class x_2 implements InstanceSource {
    public final AppContextConfig config;
    public final InstanceSource<ApiClient> apiProvider;

    public x_2(AppContextConfig config, InstanceSource<ApiClient> apiProvider) {
        this.config = config;
        this.apiProvider = apiProvider;
    }

    @Override
    public Object get() {
        return new ExecutorHolder(Executors.newSingleThreadExecutor(), apiProvider.get());
    }
}
