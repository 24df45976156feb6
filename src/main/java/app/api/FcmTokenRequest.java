/*
 * Registers a messaging token by sending it as "fcm_token" to the user API's /fcm-token path.
 * HttpRequestBuilder also receives the token and deviceInfo.getTimestamp(), and parseResult yields
 * true whatever the body holds.
 */
package app.api;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;

import app.request.HttpRequestBuilder;

public final class FcmTokenRequest extends ApiRequest {
   public final ApiClient requestContext;
   public final String fcmToken;

   public FcmTokenRequest(ApiClient requestContext, String fcmToken) {
      this.requestContext = requestContext;
      this.fcmToken = fcmToken;
   }

   @Override
   @NonNull
   public Object parseResult(@NonNull String body) throws JSONException {
      return true;
   }

   @Override
   @NonNull
   public Response createResponse() throws IOException {
      String url = String.format("%s/fcm-token", requestContext.config.getUserApiUrl());
      HttpRequestBuilder requestBuilder = new HttpRequestBuilder(requestContext.appContext, url, requestContext.config.getToken(), requestContext.deviceInfo.getTimestamp());
      // fcmToken is passed on as given, so a null value reaches addParam unchanged.
      requestBuilder.addParam("fcm_token", fcmToken);
      Request request = requestBuilder.build();
      return requestContext.httpClient.newCall(request).execute();
   }
}
