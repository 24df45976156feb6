/*
 * Runs one API call off the main thread and hands back either a result or a single error.
 * doInBackground takes the ApiClient passed as the first execute argument and calls the subclass's
 * executeRequest. On an AuthExpirationException it refreshes the token and retries once, and other
 * failures are rewritten by translateError into user-facing messages. onPostExecute turns a
 * missing result into an error, reports every error to CrashReporter, and calls exactly one of
 * onError or onSuccess. apiClient and error are written during the background phase and read
 * afterwards, relying on AsyncTask running the two phases in order.
 */
package app.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallarel.android.api.AuthExpirationException;
import com.gallarel.android.api.BuzzBreakException;

import app.resources.ids.StringIds;

import crashreport.CrashReporter;

import java.lang.ref.WeakReference;
import java.util.Objects;

public abstract class ApiAsyncTask<RESULT> extends AsyncTask<Object, Void, RESULT> {
    /**
     * Held weakly so a pending task does not keep a context alive; it can read as null by the time
     * errors are translated.
     */
    public final WeakReference<Context> contextRef;
    public ApiClient apiClient;
    public BuzzBreakException error;

    public ApiAsyncTask(@Nullable Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    @Nullable
    public final Context getContext() {
        return this.contextRef.get();
    }

    public abstract RESULT executeRequest() throws BuzzBreakException;

    public abstract void onError(@NonNull BuzzBreakException error);

    public abstract void onSuccess(@NonNull RESULT result);

    @Override
    public final RESULT doInBackground(Object... args) {
        Object result = null;
        // With no arguments, or a first argument that is not an ApiClient, executeRequest is never
        // called and null is returned, which onPostExecute turns into an "Empty result" error.
        if (args.length != 0) {
            if (!(args[0] instanceof ApiClient)) {
                return (RESULT) result;
            } else {
                this.apiClient = (ApiClient) args[0];

                try {
                    try {
                        result = this.executeRequest();
                    } catch (AuthExpirationException authException) {
                        CrashReporter.recordException(authException);
                        ApiClient client = this.apiClient;
                        Objects.requireNonNull(client);
                        // Refresh the token and retry the request once
                        if ((Boolean) (new RefreshTokenRequest(client)).execute()) {
                            result = this.executeRequest();
                        } else {
                            this.error = this.translateError(authException);
                        }
                    }
                } catch (BuzzBreakException exception) {
                    this.error = this.translateError(exception);
                }

                return (RESULT) result;
            }
        } else {
            return (RESULT) result;
        }
    }

    @Override
    public final void onPostExecute(RESULT result) {
        // A null result with no recorded error becomes an error naming the task class, e.g.
        // "[app.api.SomeTask] Empty result", so onSuccess never receives null.
        if (result == null && this.error == null) {
            this.error = new BuzzBreakException(String.format("[%s] Empty result", this.getClass().getName()));
        }

        if (this.error != null) {
            CrashReporter.recordException(this.error);
            this.onError(this.error);
        } else {
            this.onSuccess(result);
        }

    }

    @NonNull
    public final BuzzBreakException translateError(@NonNull BuzzBreakException error) {
        if (error.getMessage() == null) {
            CrashReporter.recordException(error);
            return error;
        } else {
            // Matching is case-insensitive: "Unable to resolve host ..." lowercases to a match and
            // is replaced by the localized connection-failure string, but only while the context
            // is still available.
            String errorMessage = error.getMessage().toLowerCase();
            if (error.getMessage() != null && (errorMessage.contains("failed to connect to") || errorMessage.contains("unable to resolve host")) && this.getContext() != null) {
                return new BuzzBreakException(this.getContext().getString(StringIds.error_failed_to_connect));
            } else if (error.getMessage() != null && this.getContext() != null) {
                // Any other error becomes the no-internet message when no active network is
                // connected or connecting; a SecurityException from the lookup is reported and
                // counted as no network. Without a context the original error is returned
                // unchanged.
                ConnectivityManager connectivityManager = (ConnectivityManager) this.getContext().getSystemService("connectivity");
                boolean isNetworkAvailable = false;
                if (connectivityManager != null) {
                    try {
                        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                        isNetworkAvailable = networkInfo != null && networkInfo.isConnectedOrConnecting();
                    } catch (SecurityException securityException) {
                        CrashReporter.recordException(securityException);
                    }
                }

                if (!isNetworkAvailable) {
                    String internetErrorMessage = this.getContext().getString(StringIds.error_internet_connection);
                    return new BuzzBreakException(internetErrorMessage);
                } else {
                    return error;
                }
            } else {
                return error;
            }
        }
    }
}
