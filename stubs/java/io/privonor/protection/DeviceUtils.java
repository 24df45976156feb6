// Stand-in for the maker's protection SDK device helper (io.privonor.protection.DeviceUtils): only
// its token callback type a_2 is used.
package io.privonor.protection;

public final class DeviceUtils {
    private DeviceUtils() {
    }

    /** Receives the token the device step produced. */
    public interface a_2 {
        void a(String token);
    }
}
