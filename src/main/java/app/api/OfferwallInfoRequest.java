package app.api;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.t_2;
import okhttp3.v_2;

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
      // optJSONObject returns null when "data" is missing or not an object, and both cases raise
      // JSONException here.
      JSONObject jsonObject = (new JSONObject(body)).optJSONObject("data");
      if (jsonObject == null) {
         throw new JSONException("No value for data");
      } else {
         return OfferWallInfo.fromJson(jsonObject);
      }
   }

   @Override
   @NonNull
   public v_2 createResponse() throws IOException {
      // The URL becomes apiUrl + "/config/offerwall-info", not the user API URL.
      Object[] args = new Object[]{requestContext.config.apiUrl + "/config"};
      String url = String.format("%s/offerwall-info", args);
      t_2 request = new GetRequestBuilder(requestContext.appContext, url, requestContext.config.getToken(), requestContext.deviceInfo.getTimestamp()).build();
      return ((okhttp3.internal.connection.e_2)requestContext.httpClient.a(request)).execute();
   }
}
