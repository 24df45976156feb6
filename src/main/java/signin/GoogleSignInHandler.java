/*
 * Turns a fetched Google account into a sign-up request. It checks the id token and email,
 * collects device, network, attribution and timezone data, and runs a ViewHelper.SignUpTask on the
 * helper's TaskExecutor. Invalid accounts go to a SignInErrorHandler. Sign-in errors show an error
 * dialog and forward the message to the manager's flow listener, unless the activity is already
 * destroyed.
 */
package signin;

import android.net.Uri;
import android.os.Build;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.gallarel.android.models.VpnResult;

import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import signup.ViewHelper;
import app.api.TaskExecutor;
import crashreport.CrashReporter;
import app.util.DeviceUtils2;
import app.dialog.SessionPresenter;
import app.resources.StringResources;
import ui.InfoDialogFragment;

public final class GoogleSignInHandler implements SignInCallbacks.ProfileListener {

	public final SignInManager flow;
	public final FragmentActivity activity;

	public GoogleSignInHandler(SignInManager flow, FragmentActivity activity) {
		this.flow = flow;
		this.activity = activity;
	}

	public final void onAccountFetched(@Nullable Object object) {
		SignInManager manager = this.flow;
		FragmentActivity activity = this.activity;
		SignInCallbacks callbacks = manager.session;
		// With no session on the manager the account is dropped and no listener hears of it; the
		// session must be a SessionPresenter or the cast throws.
		if (callbacks != null) {
			SignInErrorHandler errorHandler = new SignInErrorHandler(manager, activity);
			SessionPresenter presenter = (SessionPresenter)callbacks;
			ViewHelper viewHelper = presenter.helper;
			String referrer = presenter.title;
			viewHelper.callback = errorHandler;
			GoogleSignInAccount account = (GoogleSignInAccount)object;
			// Both an id token and an email are required; if either is null, no request is sent
			// and onFailure gets "Invalid Google account".
			if (account.getIdToken() != null && account.getEmail() != null) {
				Uri uri = account.getPhotoUrl();
				String s2 = uri != null ? uri.toString() : null;
				VpnResult voResult = DeviceUtils2.detectVpn(viewHelper.context);
				TaskExecutor taskmgr = viewHelper.repository;
				String token = account.getIdToken();
				String email = account.getEmail();
				String name = account.getDisplayName();
				String androidId = DeviceUtils2.getDeviceId();
				String deviceModel = Build.MODEL;
				String hwAddr;

				// Every exit sets hwAddr: a break carries the wlan0 result, while the end of the
				// loop or a caught exception falls through to the fixed fallback.
				lookup: {
					try {
						Iterator networkInterfaces = Collections.list(NetworkInterface.getNetworkInterfaces()).iterator();
						while (networkInterfaces.hasNext()) {
							NetworkInterface nif = (NetworkInterface)networkInterfaces.next();
							if (!"wlan0".equalsIgnoreCase(nif.getName())) {
								continue;
							}

							byte[] mac = nif.getHardwareAddress();
							// A wlan0 interface without a readable address gives an empty string,
							// not the fallback below.
							if (mac == null) {
								hwAddr = "";
								break lookup;
							}

							StringBuilder buf = new StringBuilder();
							int i = mac.length;
							for (int b = 0; b < i; ++b) {
								// %02X prints a negative byte as its unsigned value, so -86
								// becomes 256 - 86 = 170, written "AA".
								buf.append(String.format("%02X:", (mac[b])));
							}
							// Drops the trailing colon, so a 6-byte address goes from 18
							// characters to 17; an empty array leaves an empty string.
							if (buf.length() > 0) {
								buf.deleteCharAt(buf.length() - 1);
							}
							hwAddr = buf.toString();
							break lookup;
						}
					} catch (Exception ex) {
						// The failure is logged and reported as a non-fatal, then the fallback
						// address is used.
						ex.printStackTrace();
						CrashReporter.recordException(ex);
					}

					// No wlan0 interface was found or the lookup failed
					hwAddr = "02:00:00:00:00:00";
				}

				String adid = viewHelper.preferences.getGaid();
				String timezone;
				synchronized (GoogleSignInHandler.class) {
					Locale locale = Locale.ENGLISH;
					// Z gives the offset as a sign plus four digits, such as -0800, which the
					// pattern rewrites as -08:00; any other shape becomes +00:00.
					String offset = new SimpleDateFormat("Z", locale).format(Calendar.getInstance().getTime());
					Matcher matcher = Pattern.compile("^([+-])(\\d{2})(\\d{2})$").matcher(offset);
					timezone = matcher.find() && matcher.groupCount() == 3
							? String.format("%s%s:%s", matcher.group(1), matcher.group(2), matcher.group(3)) : "+00:00";
				}

				int version = DeviceUtils2.getAppVersionCode(viewHelper.context);
				boolean hasVpn = voResult.isEnabled();
				String networkInfo = voResult.getReason();
				String adjustAttribution = viewHelper.preferences.getAdjustAttribution();
				String afAttribution = viewHelper.preferences.getAfConversion();

				taskmgr.execute(new ViewHelper.SignUpTask(viewHelper, token, email, name, s2, androidId, hwAddr, adid, referrer, timezone, version, hasVpn, networkInfo, adjustAttribution, afAttribution));
			} else {
				errorHandler.onFailure("Invalid Google account");
			}
		}
	}

	public final void onSignInError(@Nullable String message) {
		SignInManager manager = this.flow;
		FragmentActivity activity = this.activity;
		Objects.requireNonNull(manager);
		if (!activity.isDestroyed()) {
			// The dialog shows only generic strings; the message itself reaches only the flow
			// listener, if one is set.
			InfoDialogFragment.showInfoDialog(activity.getSupportFragmentManager(), activity.getString(StringResources.dialog_oops), activity.getString(StringResources.error_sign_in_failed));
			SignInManager.SignInFlowListener listener = manager.listener;
			if (listener != null) {
				listener.onResult(message);
			}
		}
	}
}
