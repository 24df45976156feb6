/*
 * Sends profile fields to the user API's /account-profile path through HttpRequestBuilder and
 * yields true without reading the response body. The field map is kept as given and is only read
 * when createResponse builds the request.
 */
package app.api;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;

import app.request.HttpRequestBuilder;

public final class AccountProfileUpdateRequest extends ApiRequest {
	public final ApiClient requestContext;
	public final Map profileFields;

	public AccountProfileUpdateRequest(ApiClient requestContext, Map profileFields) {
		this.requestContext = requestContext;
		this.profileFields = profileFields;
	}

	@Override
	@NonNull
	public Object parseResult(@NonNull String body) throws JSONException {
		return true;
	}

	@Override
	@NonNull
	public Response createResponse() throws IOException {
		String url = String.format("%s/account-profile", requestContext.config.getUserApiUrl());
		HttpRequestBuilder requestBuilder = new HttpRequestBuilder(requestContext.appContext, url, requestContext.config.getToken(), requestContext.deviceInfo.getTimestamp());
		Map fields = profileFields;

		// Only non-null values are sent.
		for (String key : (Set<String>) fields.keySet()) {
			Object value = fields.get(key);
			if (value != null) {
				requestBuilder.params.put(key, HttpRequestBuilder.toParamValue(value));
			}
		}

		Request request = requestBuilder.build();
		return requestContext.httpClient.newCall(request).execute();
	}
}
