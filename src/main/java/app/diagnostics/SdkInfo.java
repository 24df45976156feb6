/*
 * Fixed SDK identity block for reports; each call builds a new JSONObject with the same constant
 * name and version.
 */
package app.diagnostics;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

public final class SdkInfo implements JsonObjectConvertible {
    @Override
    @NonNull
    public final JSONObject asJsonObject() throws JSONException {
        return new JSONObject().put("name", "privonor.java.android").put("version", "1.0.0");
    }
}
