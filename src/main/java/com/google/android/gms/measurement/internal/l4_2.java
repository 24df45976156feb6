/*
 * Graph binding that hands out the Context held in the config. requireNonNull turns a missing
 * context into a NullPointerException with the given message at injection time, rather than a
 * failure somewhere later.
 */
package com.google.android.gms.measurement.internal;

import java.util.Objects;

import app.di2.AppContextConfig;
import inject.InstanceSource;

/**
 * Graph binding: the application context from the shared graph's config.
 */
public final class l4_2 implements InstanceSource {
    public final AppContextConfig config;

    public l4_2(AppContextConfig config) {
        this.config = config;
    }

    @Override
    public Object get() {
        return Objects.requireNonNull(config.context, "Cannot return null from a non-@Nullable @Provides method");
    }
}
