/*
 * A PreferenceStore opened under the name offerwall_preferences_manager, adding nothing else.
 */
package offerwall.preferences;

import android.content.Context;

import androidx.annotation.NonNull;

import preferences.store.PreferenceStore;

public final class OfferwallPreferences extends PreferenceStore {

    public OfferwallPreferences(@NonNull Context context) {
        super("offerwall_preferences_manager");
    }
}
