// Stand-in for Firebase Messaging's SharedPreferencesQueue (package-private in every release): a
// queue of strings kept in memory and saved to preferences under queueName, each item followed by
// separator. androidx.profileinstaller.j_2 (kind 2) does the save under the items lock.
package prefs;

import android.content.SharedPreferences;

import java.util.ArrayDeque;

public final class PreferencesQueue {
    public final SharedPreferences preferences;
    public final String queueName;
    public final String separator;
    public final ArrayDeque<String> items = new ArrayDeque<>();

    public PreferencesQueue(SharedPreferences preferences, String queueName, String separator) {
        this.preferences = preferences;
        this.queueName = queueName;
        this.separator = separator;
    }
}
