/*
 * Asks the user API's /refresh-token path for a new token, sending the current one through
 * HttpRequestBuilder, and stores any non-empty token from the reply in config under "token".
 */
package app.api;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import app.request.HttpRequestBuilder;

public final class RefreshTokenRequest extends ApiRequest {
   public final ApiClient requestContext;

   public RefreshTokenRequest(ApiClient requestContext) {
      this.requestContext = requestContext;
   }

   @Override
   @NonNull
   public Object parseResult(@NonNull String body) throws JSONException {
      // getJSONObject throws when "data" is missing, but a missing "token" reads as "" and is
      // skipped. A body of {"data":{}} keeps the old token and still yields true.
      String token = (new JSONObject(body)).getJSONObject("data").optString("token");
      if (!TextUtils.isEmpty(token)) {
         requestContext.config.putString("token", token);
      }

      return true;
   }

   @Override
   @NonNull
   public Response createResponse() throws IOException {
      String url = String.format("%s/refresh-token", requestContext.config.getUserApiUrl());
      HttpRequestBuilder requestBuilder = new HttpRequestBuilder(requestContext.appContext, url, requestContext.config.getToken(), requestContext.deviceInfo.getTimestamp());
      Request request = requestBuilder.build();
      return requestContext.httpClient.newCall(request).execute();
   }
}
