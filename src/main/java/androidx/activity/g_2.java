/*
 * Static helpers that append values to a new or supplied StringBuilder, plus one that joins two
 * strings and passes them to x_2.a.
 */
package androidx.activity;

import com.mbridge.msdk.foundation.tools.x_2;

public final class g_2 {


    /**
     * Appends the runtime class name of the number, not its value: an Integer gives
     * "java.lang.Integer" followed by tag.
     */
    public static String a(Number number, StringBuilder sb, String tag) {
        return sb.append(number.getClass().getName()).append(tag).toString();
    }

    public static String b(StringBuilder sb, long value, String tag) {
        return sb.append(value).append(tag).toString();
    }

    public static String c(StringBuilder sb, String first, String second, String third) {
        return sb.append(first).append(second).append(third).toString();
    }

    public static StringBuilder d(String tag) {
        return new StringBuilder().append(tag);
    }

    public static StringBuilder e(String key, String tag) {
        return new StringBuilder().append(key).append(tag);
    }

    /**
     * The error argument goes first to x_2.a, and tag and id are joined into its second argument.
     */
    public static void f(String tag, String id, String error) {
        x_2.a(error, tag + id);
    }

}
