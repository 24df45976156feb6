/*
 * Keeps ad configuration JSON for each format in the preference store named
 * "ad_preferences_manager" and turns it back into AdConfig objects when read. setAdConfig writes
 * the raw string without checking it, so malformed JSON is only noticed when getAdConfig parses
 * it.
 */
package app.adconfig;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

import preferences.store.PreferenceStore;

public final class AdConfigStore extends PreferenceStore {
	public AdConfigStore(@NonNull Context context) {
		super("ad_preferences_manager");
	}

	@Nullable
	public final com.gallarel.android.models.AdConfig getAdConfig(@NonNull String format) {
		// The key is "ad_config_" plus the format, so format "banner" gives "ad_config_banner".
		// setAdConfig builds the same key, so the two must change together.
		String key = String.format("%s_%s", "ad_config", format);
		String json = getStringOrNull(key);
		if (json == null || TextUtils.isEmpty(json)) {
			return null;
		}
		try {
			return com.gallarel.android.models.AdConfig.fromJson(new JSONObject(json));
		} catch (JSONException e) {
			// A stored value that is not valid JSON is reported to CrashReporter and treated as
			// absent instead of being thrown.
			crashreport.CrashReporter.recordException(e);
			return null;
		}
	}

	public final void setAdConfig(@NonNull String format, @NonNull String json) {
		String key = String.format("%s_%s", "ad_config", format);
		putString(key, json);
	}
}
