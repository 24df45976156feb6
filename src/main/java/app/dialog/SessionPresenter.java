/*
 * A view that also serves as sign-in callbacks, building its ViewHelper from the same context plus
 * the timestamp store, task executor and preferences it is given.
 */
package app.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import app.api.TaskExecutor;

import signup.BaseView;
import signup.ViewHelper;

import preferences.store.CommonPreferences;
import preferences.store.TimestampStore;

import signin.SignInCallbacks;

public final class SessionPresenter extends BaseView implements SignInCallbacks {
    public final ViewHelper helper;
    /**
     * title and listener are public and left null by the constructor.
     */
    public String title;
    public SignInCallbacks.ProfileListener listener;

    public SessionPresenter(@NonNull Context context, @NonNull TimestampStore timestampStore,
                            @NonNull TaskExecutor executor, @NonNull CommonPreferences prefs) {
        super(context);
        helper = new ViewHelper(context, timestampStore, executor, prefs);
    }
}
