// Stand-in for com.buzzbreak.libnative.NativeUtils (the app's native URL signer, a .so that can't
// load on the JVM): appends a "sign" query parameter, the SHA-256 hex of the URL it signs.
package com.buzzbreak.libnative;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class NativeUtils {
    private NativeUtils() {
    }

    public static String a(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(url.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return url + (url.contains("?") ? "&" : "?") + "sign=" + hex;
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
