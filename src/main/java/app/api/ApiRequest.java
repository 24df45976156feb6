/*
 * Performs one HTTP call supplied by a subclass and turns its outcome into a parsed result or a
 * BuzzBreakException. execute checks the HTTP layer first (missing body, non-200 status, I/O
 * failure), then the JSON envelope's "code" field, and calls parseResult only when that code is 0.
 * Code 105 raises AuthExpirationException, which ApiAsyncTask answers by refreshing the token and
 * retrying.
 */
package app.api;

import androidx.annotation.NonNull;

import com.gallarel.android.api.AuthExpirationException;
import com.gallarel.android.api.BuzzBreakException;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import crashreport.CrashReporter;

public abstract class ApiRequest<T> {
    @NonNull
    public abstract Response createResponse() throws IOException;

    @NonNull
    public abstract T parseResult(@NonNull String response) throws JSONException;

    @NonNull
    public final T execute() throws BuzzBreakException {
        String responseBody;
        try {
            Response response = this.createResponse();
            ResponseBody body = response.body();
            if (body == null) {
                String errorMessage = String.format("Unexpected empty response, code: %d", response.code());
                throw new BuzzBreakException(errorMessage);
            }

            if (response.code() != 200) {
                // For a non-200 reply the message comes from "msg", else from "message"; if the
                // body is not JSON or has neither key, the raw body text is used, so an HTML error
                // page becomes the exception message.
                responseBody = body.string();
                // Getting error message from given response
                try {
                    // Check there are 2 possibles json keys
                    JSONObject json = new JSONObject(responseBody);
                    if (json.has("msg")) {
                        responseBody = json.getString("msg");
                    } else {
                        responseBody = new JSONObject(responseBody).getString("message");
                    }

                } catch (JSONException ignored) {
                    // A body that is not JSON is used as the message as it is
                }

                throw new BuzzBreakException(responseBody);
            }

            responseBody = body.string();
        } catch (IOException exception) {
            CrashReporter.recordException(exception);
            // The I/O message is rethrown, or an empty message when there is none; translateError
            // later matches this text against its connection phrases.
            responseBody = exception.getMessage();
            if (responseBody == null) {
                responseBody = "";
            }

            throw new BuzzBreakException(responseBody);
        }

        try {
            // optInt falls back to 0, so a 200 body with no "code" field counts as success and
            // goes to parseResult.
            int statusCode = (new JSONObject(responseBody)).optInt("code");
            String message = (new JSONObject(responseBody)).optString("message");

            // Code 0 means everything is ok.
            // Code 105 means our auth token is expired.
            // Other codes mean failure and error message is in variable message
            if (statusCode != 0) {
                if (statusCode == 105) {
                    throw new AuthExpirationException(message);
                } else {
                    throw new BuzzBreakException(message);
                }
            } else {
                return this.parseResult(responseBody);
            }
        } catch (JSONException exception) {
            // Covers both a 200 body that is not a JSON object and a JSONException thrown by
            // parseResult.
            CrashReporter.recordException(exception);
            String errorMessage = exception.getMessage();
            if (errorMessage == null) {
                errorMessage = "";
            }

            throw new BuzzBreakException(errorMessage);
        }
    }
}
