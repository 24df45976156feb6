/*
 * Thin wrapper over one MMKV instance that every PreferenceStore reads and writes through; reads
 * of absent keys return fixed defaults instead of failing.
 */
package preferences.store;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.mmkv.MMKV;

/**
 * One named MMKV store; absent keys read as null, false or 0.
 */
public final class KeyValueStore {
    public final MMKV mmkv;

    public KeyValueStore(@NonNull MMKV mmkv) {
        this.mmkv = mmkv;
    }

    @Nullable
    public String getString(@NonNull String key) {
        return mmkv.decodeString(key, null);
    }

    /**
     * A null value deletes the key rather than storing it, so a later getString returns null and
     * contains returns false.
     */
    public void putString(@NonNull String key, @Nullable String value) {
        if (value == null) {
            mmkv.removeValueForKey(key);
        } else {
            mmkv.encode(key, value);
        }
    }

    /**
     * A stored false and a missing key both read as false here; use contains to tell them apart.
     */
    public boolean getBoolean(@NonNull String key) {
        return mmkv.decodeBool(key, false);
    }

    public void putBoolean(@NonNull String key, boolean value) {
        mmkv.encode(key, value);
    }

    public long getLong(@NonNull String key) {
        return mmkv.decodeLong(key, 0L);
    }

    public void putLong(@NonNull String key, long value) {
        mmkv.encode(key, value);
    }

    public int getInt(@NonNull String key) {
        return mmkv.decodeInt(key, 0);
    }

    public void putInt(@NonNull String key, int value) {
        mmkv.encode(key, value);
    }

    public boolean contains(@NonNull String key) {
        return mmkv.containsKey(key);
    }

    public void remove(@NonNull String key) {
        mmkv.removeValueForKey(key);
    }

    /**
     * Wipes every key in this MMKV store, not just the keys one caller wrote.
     */
    public void clear() {
        mmkv.clearAll();
    }
}
