/*
 * Copies a slice of a byte array into a new array of exactly the requested length.
 */
package app.util;

import androidx.annotation.NonNull;

public final class ByteArrayUtils {

    @NonNull
    public static byte[] copyRange(final @NonNull byte[] from,
                                   final int start,
                                   final int len) {
        // A negative len throws NegativeArraySizeException here; a start or start+len outside the
        // source makes arraycopy throw IndexOutOfBoundsException.
        final byte[] to = new byte[len];
        System.arraycopy(from, start, to, 0, len);
        return to;
    }
}
