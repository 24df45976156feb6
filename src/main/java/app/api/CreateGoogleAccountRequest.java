/*
 * Creates an account from Google sign-in data by sending the access token, profile details, device
 * details and attribution values to the user API's /create-google path. createResponse adds each
 * constructor value as a parameter, plus a fixed device_type of "android". parseResult turns the
 * response's "data" object into a CreateAccountResult and writes its token into config under
 * "token", the same key that RefreshTokenRequest updates.
 */
package app.api;

import androidx.annotation.NonNull;

import com.gallarel.android.models.CreateAccountResult;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import app.request.HttpRequestBuilder;

public final class CreateGoogleAccountRequest extends ApiRequest {
	public final ApiClient requestContext;
	public final String accessToken;
	public final String email;
	public final String displayName;
	public final String photoUrl;
	public final String deviceId;
	public final String deviceModel;
	public final String macAddress;
	public final String gaid;
	public final String placement;
	public final String timeZoneOffset;
	public final int appVersionCode;
	public final boolean isUsingVpn;
	public final String vpnMessage;
	public final String attribution;
	public final String afConversion;

	/**
	 * Every value is only stored here and read later in createResponse, so the request sends
	 * exactly what was passed at construction. appVersionCode and isUsingVpn reach addParam as an
	 * int and a boolean rather than as strings.
	 */
	public CreateGoogleAccountRequest(ApiClient requestContext, String accessToken, String email, String displayName, String photoUrl, String deviceId, String deviceModel, String macAddress, String gaid, String placement, String timeZoneOffset, int appVersionCode, boolean isUsingVpn, String vpnMessage, String attribution, String afConversion) {
		this.requestContext = requestContext;
		this.accessToken = accessToken;
		this.email = email;
		this.displayName = displayName;
		this.photoUrl = photoUrl;
		this.deviceId = deviceId;
		this.deviceModel = deviceModel;
		this.macAddress = macAddress;
		this.gaid = gaid;
		this.placement = placement;
		this.timeZoneOffset = timeZoneOffset;
		this.appVersionCode = appVersionCode;
		this.isUsingVpn = isUsingVpn;
		this.vpnMessage = vpnMessage;
		this.attribution = attribution;
		this.afConversion = afConversion;
	}

	@Override
	@NonNull
	public Object parseResult(@NonNull String body) throws JSONException {
		JSONObject jsonObject = (new JSONObject(body)).optJSONObject("data");
		if (jsonObject == null) {
			throw new JSONException("No value for data");
		}
		CreateAccountResult result = CreateAccountResult.fromJson(jsonObject);
		// The token is saved during parsing, so if "data" is missing or
		// CreateAccountResult.fromJson throws, nothing is stored. Unlike RefreshTokenRequest,
		// there is no empty check before putString.
		requestContext.config.putString("token", result.getToken());
		return result;
	}

	@Override
	@NonNull
	public Response createResponse() throws IOException {
		String url = String.format("%s/create-google", requestContext.config.getUserApiUrl());
		// The header carries whatever token config holds at this point, which is read before this
		// request's own token is stored.
		HttpRequestBuilder requestBuilder = new HttpRequestBuilder(requestContext.appContext, url, requestContext.config.getToken(), requestContext.deviceInfo.getTimestamp());
		requestBuilder.addParam("access_token", accessToken);
		requestBuilder.addParam("email", email);
		requestBuilder.addParam("display_name", displayName);
		requestBuilder.addParam("photo_url", photoUrl);
		requestBuilder.addParam("device_id", deviceId);
		requestBuilder.addParam("device_model", deviceModel);
		requestBuilder.addParam("device_type", "android");
		requestBuilder.addParam("mac_address", macAddress);
		requestBuilder.addParam("gaid", gaid);
		requestBuilder.addParam("placement", placement);
		requestBuilder.addParam("time_zone_offset", timeZoneOffset);
		requestBuilder.addParam("app_version_code", appVersionCode);
		requestBuilder.addParam("is_using_vpn", isUsingVpn);
		requestBuilder.addParam("vpn_message", vpnMessage);
		requestBuilder.addParam("attribution", attribution);
		requestBuilder.addParam("af_conversion", afConversion);
		Request request = requestBuilder.build();
		return requestContext.httpClient.newCall(request).execute();
	}
}
