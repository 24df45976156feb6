/*
 * Opens the MMKV store of the given name and gives subclasses typed helpers that delegate to one
 * KeyValueStore. MMKV must be initialized before any store is built, as the tests do first.
 */
package preferences.store;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.mmkv.MMKV;

/**
 * Base of the app's stores: each subclass keeps its values in the MMKV store of its name. Callers
 * reach the raw store as store or preferences (the same object).
 */
public class PreferenceStore {
    public final KeyValueStore store;
    public final KeyValueStore preferences;

    /**
     * Defaults to single-process mode; a store read from several processes passes its mode
     * explicitly.
     */
    public PreferenceStore(@NonNull String name) {
        this(name, MMKV.SINGLE_PROCESS_MODE);
    }

    public PreferenceStore(@NonNull String name, int mode) {
        store = new KeyValueStore(MMKV.mmkvWithID(name, mode));
        preferences = store;
    }

    @Nullable
    public final String getStringOrNull(@NonNull String key) {
        return store.getString(key);
    }

    /**
     * Only a missing key gives the default; any stored string is returned as it is.
     */
    @NonNull
    public final String getStringWithDefault(@NonNull String key, @NonNull String defaultValue) {
        String value = store.getString(key);
        return value != null ? value : defaultValue;
    }

    public final void putString(@NonNull String key, @Nullable String value) {
        store.putString(key, value);
    }

    /**
     * Checks contains first because getBoolean reads a missing key as false: an absent key with
     * default true gives true, while a stored false gives false.
     */
    public final boolean getBooleanWithDefault(@NonNull String key, boolean defaultValue) {
        return store.contains(key) ? store.getBoolean(key) : defaultValue;
    }

    public final void putBoolean(@NonNull String key, boolean value) {
        store.putBoolean(key, value);
    }

    public final long getLong(@NonNull String key) {
        return store.getLong(key);
    }

    public final void putLong(@NonNull String key, long value) {
        store.putLong(key, value);
    }

    public final void remove(@NonNull String key) {
        store.remove(key);
    }
}
