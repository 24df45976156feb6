// Stand-in for a short-named helper of androidx.concurrent.futures that no release has: the app
// calls a_2.d(key, value) to start an event map with one entry.
package androidx.concurrent.futures;

import java.util.HashMap;

public final class a_2 {
    private a_2() {
    }

    public static HashMap d(String key, Object value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }
}
