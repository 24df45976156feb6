/*
 * Static helpers that build strings by appending their arguments in the order given, either to a
 * new StringBuilder or to one the caller passes in. Two helpers also hand values to i4_2 or x_2.
 * No helper keeps state between calls, so they can be called in any order.
 */
package androidx.activity;

import com.google.android.gms.internal.measurement.i4_2;
import com.mbridge.msdk.foundation.tools.x_2;

import java.util.List;

public final class f_2 {

    /**
     * Passes the enum constant's name, the count and the list to i4_2.h, then returns the element
     * at index; an index outside the list throws IndexOutOfBoundsException.
     */
    public static Object a(Enum<?> type, int count, List list, int index) {
        i4_2.h(type.name(), count, list);

        return list.get(index);
    }

    public static String b(String key, int value, String tag) {
        return key +
                value +
                tag;
    }

    /**
     * Returns the builder's whole contents, so earlier text stays in front: a builder holding
     * "id=" with 7 and ';' gives "id=7;".
     */
    public static String c(StringBuilder builder, int value, char suffix) {
        StringBuilder append = builder.append(value).append(suffix);
        return append.toString();
    }

    public static String d(StringBuilder builder, String text, char suffix) {

        StringBuilder append = builder.append(text).append(suffix);
        return append.toString();
    }

    public static String e(StringBuilder builder, String text, String suffix) {

        return builder.append(text).append(suffix).toString();
    }

    public static StringBuilder f(String key, int value, String tag) {
        return new StringBuilder().append(key).append(value).append(tag);
    }

    public static StringBuilder g(String key, String value, String tag) {
        return new StringBuilder().append(key).append(value).append(tag);
    }

    /**
     * The message is key followed by the throwable's toString, so "failed: " with new
     * IOException("x") gives "failed: java.io.IOException: x"; the tag goes to x_2.d as the first
     * argument.
     */
    public static void h(String key, Throwable error, String tag) {
        x_2.d(tag, key + error);
    }

    /**
     * Changes the caller's builder in place and returns nothing.
     */
    public static void i(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first)
                .append(second)
                .append(third)
                .append(fourth);
    }
}
