package signin;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import java.util.Objects;

import account.ViewHelper;
import app.api.TaskExecutor;
import app.analytics.AppComponents;
import config.SettingsStore;
import app.events.AdImpressionTracker;
import navigation.AdManager;
import preferences.store.CommonPreferences;
import preferences.store.TimestampStore;
import app.dialog.SessionPresenter;
import storage.AccountStorage;

/**
 * Holds sign-in dependencies and the current session and listener, both nullable and set after
 * construction.
 */
public final class SignInManager {

	public final Context context;
	public final TimestampStore accountStore;
	public final TaskExecutor signInApi;
	public final SettingsStore settingsStore;
	public final CommonPreferences tokenStore;
	public final AdImpressionTracker analytics;
	public final AdManager navigator;

	public SignInCallbacks session;
	public SignInFlowListener listener;

	public SignInManager(@NonNull Context context, @NonNull TimestampStore accountStore, @NonNull TaskExecutor signInApi,
						@NonNull SettingsStore settingsStore, @NonNull CommonPreferences tokenStore,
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
			// Signed in only if a positive timestamp is stored and an account is held; with no
			// session it is always false.
			if (helper.timestampStore.getTimestamp() > 0L) {
				AccountStorage storage = AccountStorage.getInstance(helper.context);
				// Reads the account under the storage lock, guarding against concurrent writes.
				synchronized (storage) {
					z = storage.signedInAccount != null;
				}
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
			// Builds Google options with the server client id, then signs out through a client
			// made from them; with no session nothing happens.
			GoogleSignInOptions.a_2 builder = new GoogleSignInOptions.a_2(GoogleSignInOptions.l);
			builder.a.add(GoogleSignInOptions.n);
			builder.c();
			builder.b(AppComponents.getInstance().config.getServerClientId());
			GoogleSignInOptions options = builder.a();
			com.google.android.gms.auth.api.signin.a_2.a(viewHelper.context, options).c();
		}
	}

	public interface SignInFlowListener {
		void onProgress(long progress, @NonNull String message);

		void onResult(@Nullable String message);

		void onCancel();
	}
}
