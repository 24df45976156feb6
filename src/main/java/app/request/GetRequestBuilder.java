package app.request;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** An HttpRequestBuilder whose params go into the query of a GET. */
public final class GetRequestBuilder extends HttpRequestBuilder {
    public GetRequestBuilder(@NonNull Context context, @NonNull String url, @Nullable String token, long accountId) {
        super(context, url, token, accountId);
        this.method = "get";
    }
}
