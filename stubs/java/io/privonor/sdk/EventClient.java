// Stand-in for the offerwall SDK's event client (io.privonor.sdk.EventClient), which can't be had.
// It sends nothing: each event is logged and kept in memory.
package io.privonor.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class EventClient {
    private static EventClient instance;

    public final List<String> sentEvents = new ArrayList<>();

    private EventClient() {
    }

    public static synchronized EventClient getInstance(Context context) {
        if (instance == null) {
            instance = new EventClient();
        }
        return instance;
    }

    public synchronized void sendEvent(Activity activity, String name, String category, String label,
                                       Map<String, Object> params, String value, boolean immediate) {
        sentEvents.add(name);
        Log.i("PrivonorEventClient", category + ": " + name);
    }
}
