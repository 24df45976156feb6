/*
 * Delivers a synchronous result to an ActivityResultRegistry. It looks up the key registered for
 * the request code and passes the value to that key's callback if one is registered. Otherwise it
 * stores the value in g.
 */
package androidx.activity;

import androidx.activity.result.ActivityResultRegistry;

import contract.ResultContract;

public final class h_2 implements Runnable {

    public final ComponentActivity.b c;

    public final int a;

    public final ResultContract.SynchronousResult b;

    public h_2(ComponentActivity.b registry, int requestCode, ResultContract.SynchronousResult result) {
        this.c = registry;
        this.a = requestCode;
        this.b = result;

    }

    @Override
    public final void run() {
        ActivityResultRegistry registry = c;
        int requestCode = a;
        Object value = b.value;
        // If no key maps to the request code, run does nothing and the value is dropped.
        String key = (String) registry.b.get(requestCode);
        if (key != null) {
            ActivityResultRegistry.c_2 entry = (ActivityResultRegistry.c_2) registry.f.get(key);
            if (entry != null) {
                androidx.activity.result.a_2 callback = entry.a;
                if (callback != null) {
                    // The callback fires only when the key is still in e, so it fires at most once
                    // per key. If the key is absent, the method still returns without storing the
                    // value.
                    if (registry.e.remove(key)) {
                        callback.a(value);
                    }
                    return;
                }
            }
            // This runs when there is no entry or no callback: the key leaves h and the value is
            // put into g under that key.
            registry.h.remove(key);
            registry.g.put(key, value);
        }
    }
}
