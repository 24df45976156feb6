/*
 * Mutable holder for an HTTP-style request description: method, URL, header and query maps, an
 * optional body, and a cache flag that defaults to true.
 */
package app.diagnostics;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public final class EventTemplate {
    public boolean useCaches = true;
    public Map<String, String> headers;
    @Nullable
    public String body;
    public Map<String, String> queryParameters;
    public String url;
    public String method;

    public EventTemplate(String method, String url, Map<String, String> headers, Map<String, String> queryParameters) {
        this.method = method;
        this.url = url;
        // Null maps become empty HashMaps, so callers can add entries without null checks.
        this.headers = headers == null ? new HashMap() : headers;
        this.queryParameters = queryParameters == null ? new HashMap() : queryParameters;
    }

}
