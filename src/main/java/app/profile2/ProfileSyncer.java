/*
 * ProfileSyncer holds the context, executor and preferences that ProfileFetchTask uses. The task
 * fetches the account profile through the API client. On success it writes five profile values to
 * the preferences and then calls the optional listener's onSuccess. On failure it writes nothing
 * and calls onError. The listener is told only after the preferences are written, so a listener
 * can read the new values.
 */
package app.profile2;

import android.content.Context;

import androidx.annotation.NonNull;

import com.gallarel.android.api.BuzzBreakException;
import com.gallarel.android.models.AccountProfile;

import java.util.Objects;

import app.api.AccountProfileRequest;
import app.api.ApiAsyncTask;
import app.api.ApiClient;
import app.api.TaskExecutor;
import preferences.store.CommonPreferences;
import preferences.store.PreferenceStore;

/**
 * Provides syncing of the user's account profile information.
 */
public final class ProfileSyncer {

    public final Context context;
    public final TaskExecutor store;
    public final CommonPreferences tracker;

    /**
     * Listener invoked on profile fetch success or failure.
     */
    public interface ProfileSyncListener {
        void onSuccess();
        void onError();
    }
    /**
     * Optional. It is checked for null before each call, so it can be left unset.
     */
    public ProfileSyncListener listener;

    public ProfileSyncer(@NonNull Context context, @NonNull TaskExecutor store,
                         @NonNull CommonPreferences tracker) {
        this.context = context;
        this.store = store;
        this.tracker = tracker;
    }

    /**
     * AsyncTask to request the user's profile information from the API and save values in a preference store.
     */
    public static final class ProfileFetchTask extends ApiAsyncTask {

        public final ProfileSyncer owner;

        public ProfileFetchTask(ProfileSyncer owner) {
            super(owner.context);
            this.owner = owner;
        }

        @Override
        public final Object executeRequest() throws BuzzBreakException {
            // apiClient is inherited from ApiAsyncTask. A null client throws NullPointerException
            // before any request is made.
            ApiClient client = apiClient;
            Objects.requireNonNull(client);
            // A response that is not an AccountProfile throws ClassCastException here.
            return (AccountProfile) new AccountProfileRequest(client).execute();
        }

        @Override
        public final void onSuccess(@NonNull Object account) {
            AccountProfile profile = (AccountProfile) account;
            // The profile values are written through the same store object: here through the local
            // variable, below through owner.tracker.
            PreferenceStore preferences = owner.tracker;
            // is_admin is written to the store directly; the other four go through
            // putString with the profile's values.
            preferences.store.putBoolean("is_admin", profile.isAdmin());
            // Each value replaces the stored one, including when the profile returns null for it.
            owner.tracker.putString("country_code", profile.getCountryCode());
            owner.tracker.putString("tab_mode", profile.getTabMode());
            owner.tracker.putString("gender", profile.getGender());
            owner.tracker.putString("birthday", profile.getBirthday());

            if (owner.listener != null) {
                owner.listener.onSuccess();
            }
        }

        @Override
        public final void onError(@NonNull BuzzBreakException exception) {
            exception.getMessage();
            // On an error no stored profile value is changed, so the earlier values stay in place.
            if (owner.listener != null) {
                owner.listener.onError();
            }
        }
    }
}
