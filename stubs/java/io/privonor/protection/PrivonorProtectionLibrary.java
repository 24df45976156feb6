// Stand-in for the maker's protection SDK entry point (io.privonor.protection.PrivonorProtectionLibrary),
// which can't be had. It keeps the registered token in the SDK's preferences and the errors it is
// told about in memory instead of sending them to the protection backend.
package io.privonor.protection;

import android.content.Context;

import com.google.android.play.core.integrity.d0_2;

import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class PrivonorProtectionLibrary {
    /** The token last handed to the library. */
    public static volatile String b;
    /** Whether the library is usable; a failed token registration clears it. */
    public static volatile boolean i;
    /** The callback the host gave at initialisation. */
    public static volatile Object h;

    static final ConcurrentLinkedQueue<Throwable> errors = new ConcurrentLinkedQueue<>();

    private PrivonorProtectionLibrary() {
    }

    /** Registers the token: kept in the "privonor-protection" preferences under "token". */
    public static void e(Context context, String token) {
        if (token == null || token.isEmpty()) {
            throw new IllegalArgumentException("No token to register");
        }
        context.getSharedPreferences("privonor-protection", Context.MODE_PRIVATE).edit().putString("token", token).apply();
    }

    /** Reports an error of the library. */
    public static void f(Exception e) {
        errors.add(e);
    }

    /** Error events with the request parameters they happened under. */
    public static final class a {
        private a() {
        }

        public static void b(String event, d0_2 params, Exception e) {
            StringBuilder message = new StringBuilder(event);
            for (Map.Entry<String, Object> entry : params.values.entrySet()) {
                message.append(' ').append(entry.getKey()).append('=').append(entry.getValue());
            }
            errors.add(new PrivonorProtectionException(message.toString(), e));
        }
    }
}
