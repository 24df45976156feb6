/*
 * Callers add params through the chained addParam overloads, may change method, and then call
 * build. Each build reads device id, app version and locale from DeviceUtils2 at that moment, so
 * the headers show the values at build time rather than at construction.
 */
package app.request;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;

import app.util.DeviceUtils2;

/**
 * Builds an authorised request to the app's backend: the client headers, the token and account id
 * of the signed-in user, and the params as a form body ("post", the default, or "put") or as the
 * query of a "get".
 */
public class HttpRequestBuilder {
    public final Context context;
    public final String url;
    public final String token;
    public final long accountId;
    /**
     * Insertion-ordered, so params go into the query or form in the order they were added. Adding
     * a key twice keeps its first position but sends the latest value.
     */
    public final Map<String, String> params = new LinkedHashMap<>();
    /**
     * Compared to "get" without regard to case. Any other value is upper-cased and used as the
     * HTTP method with a form body, for example "put" becomes PUT.
     */
    public String method = "post";

    public HttpRequestBuilder(@NonNull Context context, @NonNull String url, @Nullable String token, long accountId) {
        this.context = context;
        this.url = url;
        this.token = token;
        this.accountId = accountId;
    }

    /** A null value is sent as an empty string; other values by their text form. */
    @NonNull
    public static String toParamValue(@Nullable Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    public final HttpRequestBuilder addParam(@NonNull String key, @Nullable String value) {
        params.put(key, toParamValue(value));
        return this;
    }

    public final HttpRequestBuilder addParam(@NonNull String key, int value) {
        params.put(key, toParamValue(value));
        return this;
    }

    public final HttpRequestBuilder addParam(@NonNull String key, boolean value) {
        params.put(key, toParamValue(value));
        return this;
    }

    @NonNull
    public Request build() {
        Request.Builder builder = new Request.Builder();
        builder.header("BuzzBreak-Client", "android");
        builder.header("BuzzBreak-Device-ID", DeviceUtils2.getDeviceId());
        builder.header("BuzzBreak-App-Version", String.valueOf(DeviceUtils2.getAppVersionCode(context)));
        builder.header("BuzzBreak-Client-OS-Version", String.valueOf(Build.VERSION.SDK_INT));
        builder.header("BuzzBreak-Locale", DeviceUtils2.getLocale());
        // An account id of zero or less sends no account header.
        if (accountId > 0) {
            builder.header("BuzzBreak-Account-ID", String.valueOf(accountId));
        }
        // A null or empty token sends no Authorization header rather than a bare "Bearer ".
        if (token != null && !token.isEmpty()) {
            builder.header("Authorization", "Bearer " + token);
        }
        if ("get".equalsIgnoreCase(method)) {
            // OkHttp's HttpUrl.get throws IllegalArgumentException when url is not a valid http or
            // https URL. Each param is then appended as an encoded query pair.
            HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
            return builder.url(urlBuilder.build()).get().build();
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            form.add(entry.getKey(), entry.getValue());
        }
        // Locale.ROOT keeps the upper-casing the same on every device locale. With no params, an
        // empty form body is still sent.
        return builder.url(url).method(method.toUpperCase(java.util.Locale.ROOT), form.build()).build();
    }
}
