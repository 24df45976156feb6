/*
 * User section of a report. id and username are read once at construction from the preferences of
 * the SdkPrefsImpl behind the config, and each becomes "unknown" when its key is absent. Entries
 * in extras are merged into the same JSON object.
 */
package app.diagnostics;

import androidx.annotation.NonNull;

import io.privonor.sdk.SdkPrefsImpl;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class UserInfo implements JsonObjectConvertible {
    public final HashMap extras = new HashMap();
    public final String id;
    public final String username;

    public UserInfo(ReportingConfig reportingConfig) {
        // The cast requires an SdkPrefsImpl; any other ReportingConfig throws ClassCastException.
        SdkPrefsImpl sdkPrefsImpl = (SdkPrefsImpl) reportingConfig;
        this.id = sdkPrefsImpl.prefs.getString("f", "unknown");
        this.username = sdkPrefsImpl.prefs.getString("c", "unknown");
    }

    @Override
    @NonNull
    public final JSONObject asJsonObject() throws JSONException {
        JSONObject put = new JSONObject().put("id", this.id).put("username", this.username);
        // Extras are written after id and username, so an extra named "id" or "username" replaces
        // that value.
        for (Map.Entry entry : (Set<Map.Entry>) this.extras.entrySet()) {
            put.put((String) entry.getKey(), entry.getValue());
        }
        return put;
    }

}
