/*
 * Log record with a category, level, optional message and string data map, turned into JSON by
 * asJsonObject; subclasses override getType to set the "type" field.
 */
package app.diagnostics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

import io.privonor.wave.LogLevel2;

import org.json.JSONException;
import org.json.JSONObject;

public class LogEvent implements JsonObjectConvertible {
    /**
     * Whole seconds since the epoch, taken at construction; for example, 12,345 ms truncates to
     * 12.
     */
    public final long timestamp = System.currentTimeMillis() / 1000;
    @NonNull
    public final String category;
    @NonNull
    public final HashMap data = new HashMap();
    @NonNull
    public final LogLevel2 level;
    @Nullable
    public String message;

    public LogEvent(@NonNull String category, @NonNull LogLevel2 level) {
        this.category = category;
        this.level = level;
    }

    @Override
    public final JSONObject asJsonObject() throws JSONException {
        // "data" starts as JSON null and is replaced only when the map has entries, so the key is
        // present in every output.
        JSONObject put = new JSONObject().put("type", getType()).put("getCategory", this.category).put("timestamp", this.timestamp).put("data", JSONObject.NULL);
        String str = this.message;
        // A null or empty message leaves the "message" key out.
        if (!JsonUtil.isNullOrEmpty(str)) {
            put.put("message", str);
        }
        HashMap map = this.data;
        if (!JsonUtil.isMapEmpty(map)) {
            put.put("data", JsonUtil.toJsonObject(map));
        }
        LogLevel2 logLevel2 = this.level;
        if (logLevel2 != null) {
            put.put("level", logLevel2.toString());
        }
        return put;
    }

    /**
     * Merges the entries into data and returns this for chaining; a null map is ignored.
     */
    public final LogEvent addData(Map<String, String> map) {
        if (map != null) {
            this.data.putAll(map);
        }
        return this;
    }

    @NonNull
    public String getType() {
        return "default";
    }

}
