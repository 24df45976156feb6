/*
 * Collects form parameters in an HttpRequestBuilder and adds the caller's header map only when the
 * request is built; add returns this so calls chain.
 */
package request;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

import okhttp3.Request;

import app.request.HttpRequestBuilder;

/**
 * Form POST to the push service: the given headers, the token, and the params added with add.
 */
public final class RequestBuilder {
    public final HttpRequestBuilder builder;
    public final Map<String, String> headers;

    public RequestBuilder(@NonNull Context context, @NonNull String url, @NonNull Map<String, String> headers, @Nullable String token) {
        this.builder = new HttpRequestBuilder(context, url, token, 0L);
        this.headers = headers;
    }

    public final RequestBuilder add(@NonNull String key, @Nullable String value) {
        builder.addParam(key, value);
        return this;
    }

    @NonNull
    public final Request build() {
        // Copies the finished base request into a new builder so headers can be set; header
        // replaces any same-named header already there, so the map's values win.
        Request.Builder request = builder.build().newBuilder();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            request.header(header.getKey(), header.getValue());
        }
        return request.build();
    }
}
