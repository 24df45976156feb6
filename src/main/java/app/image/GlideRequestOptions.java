/*
 * Options subclass of request.g_2 whose overrides call the same-named super method and cast the
 * result to GlideRequestOptions, so chained calls keep this type. GlideRequests.o uses
 * applyOptions to turn any other options object into a GlideRequestOptions before passing it on.
 */
package app.image;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import cachekey.CacheKey;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.j_2;
import com.bumptech.glide.request.g_2;

public final class GlideRequestOptions extends g_2 {
    // Boilerplate
    @NonNull @CheckResult @Override public com.bumptech.glide.request.a_2 a(@NonNull com.bumptech.glide.request.a_2<?> options) {
        return (GlideRequestOptions) super.a(options);
    }

    @NonNull @Override public com.bumptech.glide.request.a_2 b() {
        return (GlideRequestOptions) super.b();
    }

    @CheckResult @Override public com.bumptech.glide.request.a_2 c_5() {
        return (GlideRequestOptions) super.c_5();
    }

    @CheckResult @Override public Object clone() throws CloneNotSupportedException {
        // Calls super.c_5 directly rather than the c_5 override; both cast to GlideRequestOptions.
        return (GlideRequestOptions) super.c_5();
    }

    @NonNull @CheckResult @Override public com.bumptech.glide.request.a_2 d(@NonNull Class<?> resourceClass) {
        return (GlideRequestOptions) super.d(resourceClass);
    }

    @NonNull @CheckResult @Override public com.bumptech.glide.request.a_2 e(@NonNull j_2 cacheStrategy) {
        return (GlideRequestOptions) super.e(cacheStrategy);
    }

    @NonNull @Override public com.bumptech.glide.request.a_2 g() {
        // Sets the inherited flag t and returns this, without calling super.g.
        t = true;
        return this;
    }

    @NonNull @CheckResult @Override public com.bumptech.glide.request.a_2 i(int width, int height) {
        return (GlideRequestOptions) super.i(width, height);
    }

    @NonNull @CheckResult @Override public com.bumptech.glide.request.a_2 j(@NonNull Priority priority)
    {
        return (GlideRequestOptions) super.j(priority);
    }

    @NonNull @CheckResult @Override public com.bumptech.glide.request.a_2 l(@NonNull CacheKey key) {
        return (GlideRequestOptions) super.l(key);
    }

    @NonNull @CheckResult @Override public com.bumptech.glide.request.a_2 m() {
        return (GlideRequestOptions) super.m();
    }

    @NonNull @CheckResult @Override public com.bumptech.glide.request.a_2 p() {
        return (GlideRequestOptions) super.p();
    }

    /**
     * Same call as a, but declared to return GlideRequestOptions so callers need no cast; like the
     * other casts here, it needs super.a to return an instance of this class.
     */
    @NonNull
    @CheckResult
    public final GlideRequestOptions applyOptions(@NonNull final com.bumptech.glide.request.a_2<?> options) {
        return (GlideRequestOptions) super.a(options);
    }
}
