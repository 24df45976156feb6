package app.analytics;

import android.content.Context;

import androidx.annotation.NonNull;

import app.api.TaskExecutor;
import preferences.store.CommonPreferences;
import preferences.store.TimestampStore;

/**
 * What the FCM token and AppsFlyer conversion callbacks write to: the app's common store, the
 * signed-in account (settings) and the API executor that registers the token (senderId).
 */
public final class FcmTokenHolder {
    public final Context context;
    public final CommonPreferences store;
    public final TimestampStore settings;
    public final TaskExecutor senderId;

    public FcmTokenHolder(@NonNull Context context, @NonNull CommonPreferences store, @NonNull TimestampStore settings,
            @NonNull TaskExecutor senderId) {
        this.context = context;
        this.store = store;
        this.settings = settings;
        this.senderId = senderId;
    }
}
