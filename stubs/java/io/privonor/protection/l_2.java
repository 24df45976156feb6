// Stand-in for the maker's protection SDK user (io.privonor.protection, R8 name l_2): user uuid a,
// external user id b, advertising id c, client user id d.
package io.privonor.protection;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class l_2 {
    public String a;
    public String b;
    public String c;
    public String d;

    /** The advertising id as SHA-256 hex, or null without one. */
    public String a() {
        if (c == null) {
            return null;
        }
        try {
            StringBuilder hex = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(c.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", x));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
