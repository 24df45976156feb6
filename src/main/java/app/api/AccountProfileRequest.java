/*
 * Fetches the account profile with a GET to the user API's /account-profile path and turns the
 * response's "data" object into an AccountProfile. createResponse makes the blocking OkHttp call
 * with the token and deviceInfo.getTimestamp() from the shared ApiClient, and parseResult then
 * reads the body.
 */
package app.api;

import androidx.annotation.NonNull;

import com.gallarel.android.models.AccountProfile;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import app.request.GetRequestBuilder;

public final class AccountProfileRequest extends ApiRequest {
   public final ApiClient requestContext;

   public AccountProfileRequest(ApiClient requestContext) {
      this.requestContext = requestContext;
   }

   @Override
   @NonNull
   public Object parseResult(@NonNull String body) throws JSONException {
      // optJSONObject yields null when "data" is missing or is not an object, as in {"data":[]}.
      // That case becomes a JSONException instead of a null result.
      JSONObject jsonObject = (new JSONObject(body)).optJSONObject("data");
      if (jsonObject == null) {
         throw new JSONException("No value for data");
      } else {
         return AccountProfile.fromJson(jsonObject);
      }
   }

   @Override
   @NonNull
   public Response createResponse() throws IOException {
      String url = String.format("%s/account-profile", requestContext.config.getUserApiUrl());
      Request request = new GetRequestBuilder(requestContext.appContext, url, requestContext.config.getToken(), requestContext.deviceInfo.getTimestamp()).build();
      return requestContext.httpClient.newCall(request).execute();
   }
}
