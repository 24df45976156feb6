/*
 * Sends a push-notification event (push id, event name, data and an optional payload) to the
 * notification-events endpoint under the configured base URL, with the client's headers and token.
 * The payload map is first serialized to a JSON string. parseResult ignores the body and yields
 * Boolean.TRUE, so a true result only means ApiRequest.execute saw HTTP 200 and envelope code 0.
 */
package app.api;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import request.RequestBuilder;

public final class PushEventRequest extends ApiRequest {
    public final ApiClient apiClient;
    public final String pushId;
    public final String eventName;
    public final String data;
    public final Map payload;

    @Override
    @NonNull
    public final Response createResponse() throws IOException {
        String apiUrl = String.format("%s/api/v1/push/notification-events", this.apiClient.config.baseUrl);
        ApiClient client = this.apiClient;
        RequestBuilder requestBuilder = new RequestBuilder(client.appContext, apiUrl, client.config.headers(), client.config.getToken());
        requestBuilder.add("push_id", this.pushId);
        requestBuilder.add("event_name", this.eventName);
        requestBuilder.add("data", this.data);
        // A payload map of id to 7 is sent as the string {"id":7}; a null payload is passed on as
        // null.
        requestBuilder.add("payload", this.payload != null ? (new JSONObject(this.payload)).toString() : null);
        Request request = requestBuilder.build();
        // The OkHttp call blocks until the response arrives, so this must run off the main thread,
        // as ApiAsyncTask provides.
        return this.apiClient.httpClient.newCall(request).execute();
    }

    @Override
    @NonNull
    public final Object parseResult(@NonNull String response) throws JSONException {
        return Boolean.TRUE;
    }

    public PushEventRequest(ApiClient apiClient, String pushId, String eventName, String data, Map payload) {
        super();
        this.apiClient = apiClient;
        this.pushId = pushId;
        this.eventName = eventName;
        this.data = data;
        this.payload = payload;
    }
}
