/*
 * Reads offerwall settings with a GET and turns the response's "data" object into OfferWallInfo.
 * It throws JSONException when "data" is missing or is not an object.
 */
package app.api;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import com.gallarel.android.models.OfferWallInfo;

import app.request.GetRequestBuilder;

public final class OfferwallInfoRequest extends ApiRequest {
   public final ApiClient requestContext;

   public OfferwallInfoRequest(ApiClient requestContext) {
      this.requestContext = requestContext;
   }

   @Override
   @NonNull
   public Object parseResult(@NonNull String body) throws JSONException {
      JSONObject jsonObject = (new JSONObject(body)).optJSONObject("data");
      if (jsonObject == null) {
         throw new JSONException("No value for data");
      } else {
         return OfferWallInfo.fromJson(jsonObject);
      }
   }

   @Override
   @NonNull
   public Response createResponse() throws IOException {
      // The path is config.apiUrl plus "/config", with "/offerwall-info" appended, giving
      // <apiUrl>/config/offerwall-info rather than a path under getUserApiUrl().
      Object[] args = new Object[]{requestContext.config.apiUrl + "/config"};
      String url = String.format("%s/offerwall-info", args);
      Request request = new GetRequestBuilder(requestContext.appContext, url, requestContext.config.getToken(), requestContext.deviceInfo.getTimestamp()).build();
      return requestContext.httpClient.newCall(request).execute();
   }
}
