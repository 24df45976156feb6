/*
 * Wraps a list of log events as a JSON object whose "values" array holds each event after
 * JsonUtil.toJsonArray converts it.
 */
package app.diagnostics;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;

import org.json.JSONException;
import org.json.JSONObject;

public final class LogBatch implements JsonObjectConvertible{

    @NonNull
    public final ArrayList<LogEvent> records = new ArrayList<>();

    /**
     * Copies the elements into its own list, so later changes to the source collection don't
     * affect the batch.
     */
    public LogBatch(Collection<LogEvent> records) {
        this.records.addAll(records);
    }

    @Override
    public @NonNull JSONObject asJsonObject() throws JSONException {
        return new JSONObject()
                .put("values", JsonUtil.toJsonArray(records));
    }
}
