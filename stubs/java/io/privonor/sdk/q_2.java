// Stand-in for the maker's SDK's date helper (io.privonor.sdk.q_2, obfuscated), which can't be
// had: f(millis) writes a moment as ISO-8601 in UTC, e.g. 0 gives "1970-01-01T00:00:00.000Z".
package io.privonor.sdk;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class q_2 {
    private q_2() {
    }

    public static String f(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }
}
