/*
 * Holds preformatted message text and turns it into a JSON object with the single key "formatted".
 */
package app.diagnostics;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReportedException implements JsonObjectConvertible
{
    @NonNull
    public final String text;

    public ReportedException(@NonNull String text)
    {
        this.text = text;
    }

    @NonNull
    @Override
    public final JSONObject asJsonObject() throws JSONException {
        return new JSONObject().put("formatted", text);
    }
}
