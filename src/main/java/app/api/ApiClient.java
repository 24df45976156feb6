/*
 * Bundles the app context, OkHttp client, ApiManager config and TimestampStore that the request
 * classes here read through their requestContext field. fetchAdConfig also runs its own inline
 * ApiRequest. That request builds a GET with BuzzBreak headers and returns the ad config string,
 * or an empty string when the server's code is not 0.
 */
package app.api;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import com.buzzbreak.libnative.NativeUtils;
import com.gallarel.android.api.BuzzBreakException;

import app.analytics.AppComponents;
import app.util.DeviceUtils2;

import preferences.store.ApiManager;
import preferences.store.TimestampStore;

import java.io.IOException;
import java.util.Locale;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class ApiClient {
	public final Context appContext;
	public final OkHttpClient httpClient;
	public final ApiManager config;
	public final TimestampStore deviceInfo;

	public ApiClient(@NonNull Context appContext, @NonNull OkHttpClient httpClient, @NonNull ApiManager config, @NonNull TimestampStore deviceInfo) {
		this.appContext = appContext;
		this.httpClient = httpClient;
		this.config = config;
		this.deviceInfo = deviceInfo;
	}

	@NonNull
	public final String fetchAdConfig(@NonNull final String placement, @NonNull final String format) throws BuzzBreakException {
		return (String) new ApiRequest() {
			@NonNull
			@Override
			public final Object parseResult(@NonNull String body) throws JSONException {
				// A missing "code" reads as 0 through optInt and so counts as success, and
				// getString then throws if "result" is absent. A body of {"code":1} gives "".
				return new JSONObject(body).optInt("code") == 0 ? new JSONObject(body).getString("result") : "";
			}

			@NonNull
			@Override
			public final Response createResponse() throws IOException {
				Object[] args = new Object[]{config.webUrl + "/ad", "placement", placement, "format", format, AppComponents.getInstance().config.getAdAppId()};
				// Placement "home", format "banner" and app id 7 give
				// <webUrl>/ad/v2/ad-config?placement=home&format=banner&ad_app_id=7. The values go
				// in unescaped, %d needs an integer app id, and Locale.ENGLISH keeps the digits
				// ASCII.
				String url = String.format(Locale.ENGLISH, "%s/v2/ad-config?%s=%s&%s=%s&ad_app_id=%d", args);
				// The request is sent to the string returned by NativeUtils.a, not to url itself.
				String signedUrl = NativeUtils.a(url);
				Request.Builder builder = new Request.Builder();
				builder.header("Voyager-API-Key", "YOUR_API_KEY");
				builder.header("BuzzBreak-API-Key", "YOUR_API_KEY");
				builder.header("BuzzBreak-Device-ID", DeviceUtils2.getDeviceId());
				builder.header("BuzzBreak-Client", "android");
				builder.header("BuzzBreak-App-Version", String.valueOf(DeviceUtils2.getAppVersionCode(appContext)));
				builder.header("BuzzBreak-Client-OS-Version", String.valueOf(Build.VERSION.SDK_INT));
				builder.header("BuzzBreak-Locale", DeviceUtils2.getLocale());
				// deviceInfo.getTimestamp() is sent as the account ID header only when it is above
				// zero, so a value of 0 leaves the header out.
				long accountId = deviceInfo.getTimestamp();
				if (accountId > 0) {
					builder.header("BuzzBreak-Account-ID", String.valueOf(accountId));
				}
				builder.url(signedUrl);
				return httpClient.newCall(builder.build()).execute();
			}
		}.execute();
	}
}
