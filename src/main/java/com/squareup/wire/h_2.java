/*
 * Graph binding that combines the provided ExecutorService and ApiClient into a new TaskExecutor
 * on every get() call. Both providers are asked at call time, so the TaskExecutor shares whatever
 * executor and client instances those bindings return.
 */
package com.squareup.wire;

import java.util.concurrent.ExecutorService;

import app.api.ApiClient;
import app.api.TaskExecutor;
import app.di2.AppContextConfig;
import inject.InstanceSource;

/**
 * Graph binding: the executor that runs API tasks with the shared client.
 */
public final class h_2 implements InstanceSource {
    public final AppContextConfig config;
    public final InstanceSource<ExecutorService> executorProvider;
    public final InstanceSource<ApiClient> apiProvider;

    public h_2(AppContextConfig config, InstanceSource<ExecutorService> executorProvider, InstanceSource<ApiClient> apiProvider) {
        this.config = config;
        this.executorProvider = executorProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public Object get() {
        return new TaskExecutor(executorProvider.get(), apiProvider.get());
    }
}
