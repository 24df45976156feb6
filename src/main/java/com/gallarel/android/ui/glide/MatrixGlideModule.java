package com.gallarel.android.ui.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;

import cache.DiskCacheFactory;

import modules.BaseGlideModule;

/**
 * Glide configuration that replaces the default disk cache size.
 */
public final class MatrixGlideModule extends BaseGlideModule {

    @Override
    public final void applyOptions(@NonNull final Context context, @NonNull final GlideBuilder builder) {
        // Set custom 50 MB disk cache.
        builder.diskCacheFactory = new DiskCacheFactory(context, 52428800L);
    }
}
