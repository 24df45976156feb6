/*
 * Reports the user's country code to the user API's /country path as a single "country_code"
 * parameter and yields true without reading the response body.
 */
package app.api;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;

import app.request.HttpRequestBuilder;

public final class CountryCodeRequest extends ApiRequest {
	public final ApiClient requestContext;
	public final String countryCode;

	public CountryCodeRequest(ApiClient requestContext, String countryCode) {
		this.requestContext = requestContext;
		this.countryCode = countryCode;
	}

	@Override
	@NonNull
	public Object parseResult(@NonNull String body) throws JSONException {
		return true;
	}

	@Override
	@NonNull
	public Response createResponse() throws IOException {
		String url = String.format("%s/country", requestContext.config.getUserApiUrl());
		HttpRequestBuilder requestBuilder = new HttpRequestBuilder(requestContext.appContext, url, requestContext.config.getToken(), requestContext.deviceInfo.getTimestamp());
		// The method is switched to "put" before build() because the Request built there is what
		// gets sent. Changing the builder after build() would not affect it.
		requestBuilder.method = "put";
		requestBuilder.addParam("country_code", countryCode);
		Request request = requestBuilder.build();
		return requestContext.httpClient.newCall(request).execute();
	}
}
