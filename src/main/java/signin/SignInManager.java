/*
 * Holds sign-in dependencies and two mutable slots, the session callbacks and the flow listener,
 * which other sign-in classes read. Its own checks go through the session, which must be a
 * SessionPresenter. isSignedIn needs a positive stored timestamp and a last signed-in Google
 * account. signOut signs the Google client out with options built from the configured server
 * client id.
 */
package signin;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import java.util.Objects;

import signup.ViewHelper;
import app.api.TaskExecutor;
import app.analytics.AppComponents;
import app.events.AdImpressionTracker;
import app.ads.AdManager;
import preferences.store.CommonPreferences;
import preferences.store.TimestampStore;
import app.dialog.SessionPresenter;
import tracking.AnalyticsManager;

public final class SignInManager {

	public final Context context;
	public final TimestampStore accountStore;
	public final TaskExecutor signInApi;
	public final AnalyticsManager settingsStore;
	public final CommonPreferences tokenStore;
	public final AdImpressionTracker analytics;
	public final AdManager navigator;

	/**
	 * Null until assigned; while it is null, isSignedIn returns false, signOut does nothing and
	 * GoogleSignInHandler ignores fetched accounts.
	 */
	public SignInCallbacks session;
	/**
	 * Optional; the error handlers check it for null before calling onResult.
	 */
	public SignInFlowListener listener;

	public SignInManager(@NonNull Context context, @NonNull TimestampStore accountStore, @NonNull TaskExecutor signInApi,
						@NonNull AnalyticsManager settingsStore, @NonNull CommonPreferences tokenStore,
						@NonNull AdImpressionTracker analytics, @NonNull AdManager navigator) {
		this.context = context;
		this.accountStore = accountStore;
		this.signInApi = signInApi;
		this.settingsStore = settingsStore;
		this.tokenStore = tokenStore;
		this.analytics = analytics;
		this.navigator = navigator;
	}

	public final boolean isSignedIn() {
		SignInCallbacks callbacks = this.session;
		if (callbacks != null) {
			boolean z = false;
			ViewHelper helper = ((SessionPresenter)callbacks).helper;
			// A timestamp of 0 or below means not signed in, without asking GoogleSignIn.
			if (helper.config.getTimestamp() > 0L) {
				// The Google account kept by sign-in.
				z = GoogleSignIn.getLastSignedInAccount(helper.context) != null;
			}
			if (z) {
				return true;
			}
		}
		return false;
	}

	public final void signOut() {
		SignInCallbacks callbacks = this.session;
		if (callbacks != null) {
			ViewHelper viewHelper = ((SessionPresenter) callbacks).helper;
			Objects.requireNonNull(viewHelper);
			GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
			builder.requestEmail();
			builder.requestId();
			builder.requestIdToken(AppComponents.getInstance().config.getGoogleSignInServerClientId());
			GoogleSignInOptions options = builder.build();
			// The returned task is not awaited, so sign-out may still be running when this method
			// returns.
			GoogleSignIn.getClient(viewHelper.context, options).signOut();
		}
	}

	public interface SignInFlowListener {
		void onProgress(long progress, @NonNull String message);

		void onResult(@Nullable String message);

		void onCancel();
	}
}
