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

import okhttp3.s;
import okhttp3.t_2;
import okhttp3.v_2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the context, HTTP client and stores that every request class reads.
 */
public final class ApiClient {
	public final Context appContext;
	public final s httpClient;
	public final ApiManager config;
	public final TimestampStore deviceInfo;

	public ApiClient(@NonNull Context appContext, @NonNull s httpClient, @NonNull ApiManager config, @NonNull TimestampStore deviceInfo) {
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
				// Code 0, or a missing code since optInt defaults to 0, returns "result", which
				// must be present. Any other code gives "".
				return new JSONObject(body).optInt("code") == 0 ? new JSONObject(body).getString("result") : "";
			}

			@NonNull
			@Override
			public final v_2 createResponse() throws IOException {
				Object[] args = new Object[]{config.webUrl + "/ad", "placement", placement, "format", format, AppComponents.getInstance().accountProfile.isAdmin()};
				// Locale.ENGLISH keeps the %d value in ASCII digits whatever the device locale.
				String url = String.format(Locale.ENGLISH, "%s/v2/ad-config?%s=%s&%s=%s&ad_app_id=%d", args);
				String signedUrl = NativeUtils.a(url);
				t_2.a_2 builder = new t_2.a_2();
				builder.c("Voyager-API-Key", "YOUR_API_KEY");
				builder.c("BuzzBreak-API-Key", "YOUR_API_KEY");
				builder.c("BuzzBreak-Device-ID", DeviceUtils2.getDeviceId());
				builder.c("BuzzBreak-Client", "android");
				builder.c("BuzzBreak-App-Version", String.valueOf(DeviceUtils2.getAppVersionCode(appContext)));
				builder.c("BuzzBreak-Client-OS-Version", String.valueOf(Build.VERSION.SDK_INT));
				builder.c("BuzzBreak-Locale", DeviceUtils2.getLocale());
				// The account ID header is sent only when the value is positive. 0 or a negative
				// value omits it.
				long accountId = deviceInfo.getTimestamp();
				if (accountId > 0) {
					builder.c("BuzzBreak-Account-ID", String.valueOf(accountId));
				}
				// The request uses the URL returned by NativeUtils.a, not the formatted one.
				builder.f(signedUrl);
				return ((okhttp3.internal.connection.e_2) httpClient.a(builder.b())).execute();
			}
		}.execute2();
	}
}
