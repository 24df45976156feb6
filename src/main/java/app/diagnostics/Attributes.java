/*
 * Collects string key/value pairs to attach to log records. Each value is stored as its toString()
 * form. putAll and the map constructor send every entry through put, so they skip the same keys
 * and store null the same way; the copy constructor copies the map as it is.
 */
package app.diagnostics;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class Attributes {
    @NonNull
    public final HashMap<String, String> params = new HashMap<>();

    /**
     * Null or empty keys are skipped without error. A null value is stored as the text "null", so
     * put("id", null) gives {"id":"null"}. Returns this so calls can be chained.
     */
    public Attributes put(String key, Object value) {
        if(!JsonUtil.isNullOrEmpty(key)) {
            String result = "null";
            if(value != null) {
                result = value.toString();
            }
            params.put(key, result);
        }
        return this;
    }

    public Attributes putAll(Attributes attributes) {
        if(attributes != null && attributes.params != null) {
           final Set<? extends Map.Entry<String, ?>> entries = attributes.params.entrySet();
           for(Map.Entry<String, ?> entry : entries)
            this.put(entry.getKey(), entry.getValue());
        }
        return this;
    }

    /**
     * Copies the other map's entries directly, without passing them through put.
     */
    public Attributes(Attributes attributes) {
        params.putAll(attributes.params);
    }

    public Attributes() {
    }

    public Attributes(Map<String, Object> params) {
        if(params != null) {
            for(Map.Entry<String, Object> entry : params.entrySet()) {
                put(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * Returns a new HashMap, so changing the result leaves params untouched.
     */
    public Map<String, String> toMap() {
        return new HashMap<>(params);
    }
}
