package app.diagnostics;

import androidx.annotation.NonNull;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Implemented by values that toJsonObject and toJsonArray serialise as a JSONArray.
 */
public interface JsonArrayConvertible {
    /**
     * Converts the implementing object to a `JSONArray`.
     */
    @NonNull
    JSONArray asJsonArray() throws JSONException;
}
