/*
 * Helpers for the HTTP code: reading a stream into one string, writing a request body with
 * optional gzip, copying headers onto a connection, and closing resources while ignoring close
 * errors.
 */
package app.diagnostics;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

public final class StreamUtils {
    /**
     * A null stream yields an empty string. Lines are joined with their line breaks dropped, so
     * "a\nb" reads as "ab", and the stream is closed afterwards.
     */
    public static String readStream(final InputStream in) throws IOException {
        if (in == null) {
            return "";
        }

        StringBuilder out = new StringBuilder();

        BufferedReader r = null;
        try {
            r = new BufferedReader(new InputStreamReader(in));
            String line;
            while ((line = r.readLine()) != null) {
                out.append(line);
            }
        } finally {
            StreamUtils.closeQuietly(r);
            StreamUtils.closeQuietly(in);
        }
        return out.toString();
    }

    public static void writeBody(final EventTemplate request, final HttpURLConnection connection) throws IOException {
        // Nothing is written for a null or empty body, so no output stream is opened.
        if (!TextUtils.isEmpty(request.body)) {
            DataOutputStream outputStream = null;
            try {
                connection.setDoOutput(true);
                // Compression depends on the value "gzip" stored under the exact lowercase key
                // "content-encoding".
                if ("gzip".equals(request.headers.get("content-encoding"))) {
                    outputStream = new DataOutputStream(new GZIPOutputStream(connection.getOutputStream()));
                } else {
                    outputStream = new DataOutputStream(connection.getOutputStream());
                }
                // writeBytes sends only the low byte of each char, one byte per character.
                outputStream.writeBytes(request.body);
                outputStream.flush();
            } finally {
                // Closing is what finishes the gzip stream and writes its trailer; flush alone
                // leaves it incomplete.
                closeQuietly(outputStream);
            }
        }
    }

    public static void applyHeaders(@NonNull final EventTemplate request, final HttpURLConnection connection) {
        for (Map.Entry<String, String> entry : request.headers.entrySet()) {
            connection.setRequestProperty(entry.getKey(), entry.getValue());
        }
    }

    public static void closeQuietly(@Nullable Closeable c) {
        if (c == null) {
            return;
        }

        try {
            c.close();
        } catch (IOException ignore) {
            // Ignore
        }
    }
}
