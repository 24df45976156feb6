/*
 * Logs a named analytics event to the /events path under config.apiUrl, unlike the requests built
 * on getUserApiUrl(), and sends the payload map as a JSON string. parseResult ignores the body and
 * yields true.
 */
package app.api;

import android.content.Context;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import app.request.HttpRequestBuilder;

import preferences.store.ApiManager;

public final class EventLogRequest extends ApiRequest {
	public final ApiClient requestContext;
	public final String eventName;
	public final Map payload;

	public EventLogRequest(ApiClient requestContext, String eventName, Map payload) {
		this.requestContext = requestContext;
		this.eventName = eventName;
		this.payload = payload;
	}

	@Override
	@NonNull
	public Object parseResult(@NonNull String body) throws JSONException {
		return true;
	}

	@Override
	@NonNull
	public Response createResponse() throws IOException {
		ApiClient client = requestContext;
		Context appContext = client.appContext;
		ApiManager config = client.config;
		String url = new StringBuilder().append(config.apiUrl).append("/events").toString();
		HttpRequestBuilder requestBuilder = new HttpRequestBuilder(appContext, url, requestContext.config.getToken(), requestContext.deviceInfo.getTimestamp());
		requestBuilder.addParam("event", eventName);
		String payloadString;
		// A payload of {"screen":"home"} is sent as the text {"screen":"home"}. A null payload
		// passes null to addParam, so how it is sent is left to HttpRequestBuilder.
		if (payload != null) {
			Map obj = payload;
			payloadString = (new JSONObject(obj)).toString();
		} else {
			payloadString = null;
		}
		requestBuilder.addParam("payload", payloadString);
		Request request = requestBuilder.build();
		return requestContext.httpClient.newCall(request).execute();
	}
}
