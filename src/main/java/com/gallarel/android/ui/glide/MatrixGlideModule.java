/*
 * Gives the app's Glide setup a disk cache in the app's internal cache directory, capped at a
 * fixed byte size.
 */
package com.gallarel.android.ui.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;

import com.bumptech.glide.annotation.GlideModule;

import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;

import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public final class MatrixGlideModule extends AppGlideModule {

    @Override
    public final void applyOptions(@NonNull final Context context, @NonNull final GlideBuilder builder) {
        // Set custom 50 MB disk cache.
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, 52428800L));
    }
}
