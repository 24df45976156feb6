/*
 * Issues a request to the user API's /clear-data path with no parameters beyond what
 * HttpRequestBuilder takes from the token and deviceInfo.getTimestamp(). parseResult ignores the
 * body and yields true, so the body's content never changes the result.
 */
package app.api;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;

import app.request.HttpRequestBuilder;

public final class ClearDataRequest extends ApiRequest {
   public final ApiClient requestContext;

   public ClearDataRequest(ApiClient requestContext) {
      this.requestContext = requestContext;
   }

   @Override
   @NonNull
   public Response createResponse() throws IOException {
      String url = String.format("%s/clear-data", requestContext.config.getUserApiUrl());
      HttpRequestBuilder requestBuilder = new HttpRequestBuilder(requestContext.appContext, url, requestContext.config.getToken(), requestContext.deviceInfo.getTimestamp());
      Request request = requestBuilder.build();
      return requestContext.httpClient.newCall(request).execute();
   }

   @Override
   @NonNull
   public Object parseResult(@NonNull String body) throws JSONException {
      return true;
   }
}
