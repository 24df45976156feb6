package preferences.store;

import android.content.Context;

import androidx.annotation.NonNull;

import com.tencent.mmkv.MMKV;

/**
 * The signed-in account, in the multi-process "auth_manager" store: the account id is stored under
 * "account_id"; 0 means nobody is signed in.
 */
public final class TimestampStore extends PreferenceStore {
    public final KeyValueStore prefs;

    public TimestampStore(@NonNull Context context) {
        super("auth_manager", MMKV.MULTI_PROCESS_MODE);
        prefs = store;
    }

    public long getTimestamp() {
        return prefs.getLong("account_id");
    }

    public boolean isLoggedIn() {
        return getTimestamp() > 0;
    }
}
