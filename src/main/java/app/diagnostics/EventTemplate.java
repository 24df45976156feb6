/*
 * Mutable holder for a named event definition: name, category, optional message, an enabled flag
 * that starts true, and two string maps.
 */
package app.diagnostics;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public final class EventTemplate {
    public boolean enabled = true;
    public Map<String, String> data;
    @Nullable
    public String message;
    public Map<String, String> extras;
    public String category;
    public String name;

    public EventTemplate(String name, String category, Map<String, String> data, Map<String, String> extras) {
        this.name = name;
        this.category = category;
        // A null map argument becomes an empty HashMap, so data and extras start non-null.
        this.data = data == null ? new HashMap() : data;
        this.extras = extras == null ? new HashMap() : extras;
    }

}
