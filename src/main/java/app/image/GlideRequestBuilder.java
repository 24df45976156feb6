/*
 * Typed request builder created by GlideRequests.a(Class). Most overrides call a matching method
 * and cast the result to GlideRequestBuilder, so a chain of calls keeps this type. Each such cast
 * succeeds only if the called method returns this object or another instance of this class.
 */
package app.image;

import android.content.Context;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cachekey.CacheKey;

import com.bumptech.glide.Priority;
import com.bumptech.glide.f_2;
import com.bumptech.glide.g_2;
import com.bumptech.glide.load.engine.j_2;

public final class GlideRequestBuilder<TranscodeType> extends f_2 {
    /**
     * Passes all four arguments to the f_2 constructor unchanged.
     */
    public GlideRequestBuilder(@NonNull final com.bumptech.glide.b_2 glide, @NonNull final g_2 requestManager, @NonNull final Class clazz, @NonNull final Context context) {
        super(glide, requestManager, clazz, context);
    }

    // Boilerplate super calls
    @CheckResult @NonNull @Override public f_2 w(@Nullable final Object model) {
        // Forwards to x, not to a super w.
        return (GlideRequestBuilder) x(model);
    }

    @CheckResult @NonNull @Override public com.bumptech.glide.request.a_2 a(@NonNull final com.bumptech.glide.request.a_2 options) {
        // Forwards to super.r_4, the same call the r_4 override makes, rather than to super.a.
        return (GlideRequestBuilder) super.r_4(options);
    }

    @CheckResult @Override public Object clone() throws CloneNotSupportedException {
        // Delegates to c_5, so clone and c_5 return the same kind of object.
        return c_5();
    }

    @CheckResult @NonNull @Override public com.bumptech.glide.request.a_2 d(@NonNull final Class resourceClass) { return (GlideRequestBuilder) super.d(resourceClass);
    }

    @CheckResult @NonNull @Override public com.bumptech.glide.request.a_2 e(@NonNull final j_2 cacheStrategy) {
        return (GlideRequestBuilder) super.e(cacheStrategy);
    }

    /**
     * Sets the inherited flag t and returns this without calling super.g.
     */
    @NonNull @Override public com.bumptech.glide.request.a_2 g() {
        this.t = true;
        return this;
    }

    @CheckResult @NonNull @Override public com.bumptech.glide.request.a_2 i(final int width, final int height) {
        return (GlideRequestBuilder) super.i(width, height);
    }

    @CheckResult @NonNull @Override public com.bumptech.glide.request.a_2 j(@NonNull final Priority priority) {
        return (GlideRequestBuilder) super.j(priority);
    }

    @CheckResult @NonNull @Override public com.bumptech.glide.request.a_2 l(@NonNull final CacheKey key) {
        return (GlideRequestBuilder) super.l(key);
    }

    @CheckResult @NonNull @Override public com.bumptech.glide.request.a_2 m() {
        return (GlideRequestBuilder) super.m();
    }

    @CheckResult @NonNull @Override public com.bumptech.glide.request.a_2 p() {
        return (GlideRequestBuilder) super.p();
    }

    /**
     * Narrows the return type to GlideRequestBuilder, which clone relies on.
     */
    @CheckResult @Override public GlideRequestBuilder<TranscodeType> c_5() {
        return (GlideRequestBuilder) super.c_5();
    }

    @CheckResult @NonNull @Override public f_2 q(@Nullable final com.bumptech.glide.request.f_2 listener) {
        // The listener is handed to super.q unchanged; only the return type is narrowed.
        return (GlideRequestBuilder) super.q(listener);
    }

    @CheckResult @NonNull @Override public f_2 r_4(@NonNull final com.bumptech.glide.request.a_2 options) {
        return (GlideRequestBuilder) super.r_4(options);
    }
}
