/*
 * Constructing Startup obtains the main Looper for a new Handler and builds two HashMaps and two
 * WeakHashMaps; the class holds no state.
 */
package app.startup;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.WeakHashMap;

public final class Startup {
    public Startup() {
        // The created objects are not kept.
        new Handler(Looper.getMainLooper());
        new HashMap<>();
        new WeakHashMap<>();
        new HashMap<>();
        new WeakHashMap<>();
    }
}
