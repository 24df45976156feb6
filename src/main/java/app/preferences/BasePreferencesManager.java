/*
 * Wraps a PreferenceStore under one fixed store name, which every instance passes to its
 * superclass.
 */
package app.preferences;

import android.content.Context;

import androidx.annotation.NonNull;

import preferences.store.PreferenceStore;

public final class BasePreferencesManager extends PreferenceStore {
    public BasePreferencesManager(@NonNull Context context) {
        super("base_preferences_manager");
    }
}
