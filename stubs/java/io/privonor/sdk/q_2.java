// Stand-in for an internal class of the maker's SDK (io.privonor.sdk, R8 name q_2), which can't be
// had: f(millis) writes a moment as ISO-8601 in UTC (e.g. 0 gives "1970-01-01T00:00:00.000Z"); b is
// its log tag and c the type of the callback it hands the protection library at initialisation.
package io.privonor.sdk;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class q_2 {
    public static final String b = "Privonor";

    private q_2() {
    }

    public static String f(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    /** The SDK's protection-init callback; the host sets it as PrivonorProtectionLibrary.h. */
    public static final class c {
    }
}
