/*
 * Request manager that hands out GlideRequestBuilder instances and makes sure the options passed
 * to o are GlideRequestOptions.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.bumptech.glide.f_2;
import com.bumptech.glide.g_2;

import java.io.File;

import requestmanager.RequestLifecycle;
import requestmanager.RequestTreeNode;

public final class GlideRequests extends g_2 {
    public GlideRequests(@NonNull final com.bumptech.glide.b_2 glide, @NonNull final RequestLifecycle lifecycle, @NonNull final RequestTreeNode treeNode, @NonNull final Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @CheckResult @NonNull @Override public final f_2 b() {
        // Builder for Bitmap.class with the static options g_2.k applied through r_4; q does the
        // same for File.class with g_2.l.
        return (GlideRequestBuilder) a(Bitmap.class).r_4(g_2.k);
    }

    @CheckResult @NonNull public final f_2 q() {
        return (GlideRequestBuilder) a(File.class).r_4(g_2.l);
    }

    @CheckResult @NonNull @Override public final f_2 a(@NonNull final Class resourceClass) {
        // Passes the inherited fields a and b, and this manager, to the builder.
        return new GlideRequestBuilder(this.a, this, resourceClass, this.b);
    }

    @Override
    public final void o(@NonNull final com.bumptech.glide.request.g_2 options) {
        // An instance of GlideRequestOptions is passed on as is; any other options object is first
        // applied to a fresh GlideRequestOptions.
        super.o((options instanceof GlideRequestOptions) ? options : ((GlideRequestOptions)(new GlideRequestOptions()).applyOptions(options)));
    }
}
