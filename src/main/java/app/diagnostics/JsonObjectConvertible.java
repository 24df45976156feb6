/*
 * Implemented by objects that JsonUtil's converters embed as a nested JSONObject.
 */
package app.diagnostics;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonObjectConvertible {
    @NonNull
    JSONObject asJsonObject() throws JSONException;
}
