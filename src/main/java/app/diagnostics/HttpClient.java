/*
 * Static helpers that send an EventTemplate over HTTPS and turn the outcome into an HttpResult.
 * openConnection builds the URL with encoded query parameters and returns a preconfigured
 * connection. executeRequest and downloadFile then set the method, headers and body, connect, and
 * either read the response text or stream the body to a file. Failures come back as HttpResult
 * values carrying an n_2 error with a numeric code. requestAsync runs executeRequest on the IO
 * dispatcher and hands its result to a callback on the main thread.
 */
package app.diagnostics;

import androidx.annotation.Nullable;

import io.privonor.sdk.y1_2;
import io.privonor.wave.TaskExecutor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HttpsURLConnection;

public final class HttpClient
{
    /**
     * Decompresses the body when the server reports gzip Content-Encoding; any other or missing
     * encoding is read as is.
     */
    public static String readResponse(HttpURLConnection connection) throws IOException {
        if ("gzip".equals(connection.getContentEncoding())) {
            return StreamUtils.readStream(new GZIPInputStream(connection.getInputStream()));
        }
        return StreamUtils.readStream(connection.getInputStream());
    }

    /**
     * Returns an unconnected connection so callers can still set the method, headers and body. The
     * check only tests the "http" prefix, which "https" URLs also pass; anything else fails with
     * error code 700.
     */
    public static URLConnection openConnection(EventTemplate eventTemplate) throws IOException, io.privonor.core.net.n_2 {
        if (!eventTemplate.url.startsWith("http")) {
            throw new io.privonor.core.net.n_2("There is no HOST for the provided url: " + eventTemplate.url, 700);
        }

        final StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(eventTemplate.url);
        final Map<String, String> queryParameters = eventTemplate.queryParameters;
        // Keys are appended as given and only values are URL-encoded as UTF-8, in the map's
        // iteration order, e.g. {q: "a b", n: "1"} yields url?q=a+b&n=1.
        if (queryParameters != null && !queryParameters.isEmpty()) {
            int index = 0;
            for (Map.Entry<String, String> entry : eventTemplate.queryParameters.entrySet()) {
                try {
                    if (index == 0) {
                        urlBuilder.append("?");
                    } else {
                        urlBuilder.append("&");
                    }
                    urlBuilder.append(String.format("%s=%s", entry.getKey(), URLEncoder.encode(entry.getValue(), "UTF-8")));
                    index++;
                } catch (UnsupportedEncodingException ignore) {
                    // the separator stays, the parameter is skipped
                }
            }
        }

        final URLConnection connection = new URL(urlBuilder.toString()).openConnection();
        // Both timeouts are 60 seconds here; downloadFile later shortens the connect timeout.
        connection.setConnectTimeout(60000);
        connection.setReadTimeout(60000);
        connection.setDoInput(true);
        connection.setUseCaches(eventTemplate.useCaches);
        return connection;
    }

    public static HttpResult downloadFile(EventTemplate eventTemplate, String directory, String filename, @Nullable y1_2 progressListener) throws IOException {
        InputStream in = null;
        FileOutputStream out = null;
        HttpsURLConnection urlConnection = null;
        try {
            // For a non-HTTPS URL this cast throws ClassCastException, which the catch below
            // reports as code 701. The 700 error from openConnection is also reported that way.
            urlConnection = (HttpsURLConnection) openConnection(eventTemplate);
            urlConnection.setRequestMethod(eventTemplate.method);
            StreamUtils.applyHeaders(eventTemplate, urlConnection);
            // Replaces the 60-second connect timeout from openConnection with one second; the read
            // timeout stays at 60 seconds.
            urlConnection.setConnectTimeout(1000);
            // Headers and body must be set before connect, because a connected HttpURLConnection
            // rejects further request setup.
            StreamUtils.writeBody(eventTemplate, urlConnection);

            urlConnection.connect();
            final int statusCode = urlConnection.getResponseCode();
            // Only exactly 200 counts as success here. Any other 2xx, such as 204, is returned as
            // an error carrying the error-stream text.
            if (statusCode != HttpURLConnection.HTTP_OK) {
                return new HttpResult(statusCode, null, new io.privonor.core.net.n_2("Http Error", StreamUtils.readStream(urlConnection.getErrorStream()), statusCode));
            } else {
                final File folder = new File(directory);
                // The mkdirs result is not checked. If the folder still does not exist, opening
                // the file throws and the result is code 701.
                if (!folder.exists()) {
                    //noinspection ResultOfMethodCallIgnored
                    folder.mkdirs();
                }

                final File file = new File(folder, filename);

                out = new FileOutputStream(file);
                in = urlConnection.getInputStream();

                final byte[] b = new byte[32 * 1024];
                int n;
                int downloaded = 0;
                // getContentLength returns -1 when the server sends no length, and the listener
                // then receives -1 as the total.
                final int totalSize = urlConnection.getContentLength();
                while ((n = in.read(b)) != -1) {
                    out.write(b, 0, n);
                    downloaded += n;
                    if (progressListener != null) {
                        ((y1_2) progressListener).a(downloaded, totalSize);
                    }
                }

                // After the loop the listener gets one more call with (total, total). For example,
                // a 70,000-byte body whose reads fill the 32 KiB buffer reports 32768, 65536 and
                // 70000, then 70000 again. When no bytes were read, this final call is skipped.
                if (progressListener != null && downloaded > 0) {
                    ((y1_2) progressListener).a(totalSize, totalSize);
                }

                out.flush();

                return new HttpResult(statusCode, null, null);
            }
        } catch (Exception e) {
            return new HttpResult(701, null, new io.privonor.core.net.n_2("Unable To Download a request", e, 701));
        } finally {
            StreamUtils.closeQuietly(in);
            StreamUtils.closeQuietly(out);

            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }

    /**
     * Runs executeRequest on the IO executor through TaskExecutor.executeWithCallback, with
     * MainThread as its second executor. The callback gets the result on the main thread, or the
     * failure to schedule.
     */
    public static void requestAsync(EventTemplate eventTemplate, HttpCallback callback) {
        // Only failures raised while getting the executor or scheduling the task reach onError.
        // Errors inside executeRequest are already folded into the HttpResult that goes to
        // onResult.
        try {
            final TaskExecutor taskExecutor = TaskExecutor.Companion.getInstance();
            final TypeToken<HttpResult> resultType = new TypeToken<HttpResult>() {};
            final io.privonor.wave.PrivonorDispatcher network = io.privonor.wave.PrivonorDispatcher.IO;
            final io.privonor.wave.PrivonorDispatcher main = io.privonor.wave.PrivonorDispatcher.MainThread;
            Objects.requireNonNull(taskExecutor);
            final Callable<HttpResult> task = () -> executeRequest(eventTemplate);
            taskExecutor.executeWithCallback(network, main, task, result -> {
                callback.onResult((HttpResult) result);
                // The callback is a Kotlin function type, so the lambda has to return Unit.
                return kotlin.Unit.INSTANCE;
            });
        } catch (Exception e) {
            callback.onError(e);
        }
    }

    public static HttpResult executeRequest(EventTemplate eventTemplate) throws IOException {
        HttpsURLConnection urlConnection = null;
        try {
            final URLConnection connection = openConnection(eventTemplate);
            // A plain http URL passes openConnection but is rejected here. The
            // IllegalStateException is caught below and returned as code 702 rather than thrown.
            if (!(connection instanceof HttpsURLConnection)) {
                throw new IllegalStateException("Only Https connection allowed or set allowHttp in the HttpRequest");
            }
            urlConnection = (HttpsURLConnection) connection;

            urlConnection.setRequestMethod(eventTemplate.method);
            StreamUtils.applyHeaders(eventTemplate, urlConnection);
            StreamUtils.writeBody(eventTemplate, urlConnection);

            urlConnection.connect();
            final int statusCode = urlConnection.getResponseCode();
            // Any 2xx status reads the body, decompressing gzip. Other statuses return the
            // error-stream text inside an n_2 error.
            if (statusCode >= 200 && statusCode < 300) {
                return new HttpResult(statusCode, readResponse(urlConnection), null);
            }
            return new HttpResult(statusCode, null, new io.privonor.core.net.n_2("Http Error", StreamUtils.readStream(urlConnection.getErrorStream()), statusCode));
        } catch (Exception e) {
            // Every exception, including the 700 error from openConnection, becomes a 702 result.
            return new HttpResult(702, null, new io.privonor.core.net.n_2("HTTP request failed", e, 702));
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }

}
