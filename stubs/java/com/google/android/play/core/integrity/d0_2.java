// Stand-in for the request parameters of the maker's protection SDK, which R8 placed in Play
// Integrity's package under the short name d0_2 (no Play Integrity release has it).
package com.google.android.play.core.integrity;

import java.util.LinkedHashMap;
import java.util.Map;

public final class d0_2 {
    public final Map<String, Object> values = new LinkedHashMap<>();

    public void a(String key, Object value) {
        values.put(key, value);
    }
}
