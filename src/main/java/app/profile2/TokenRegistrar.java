/*
 * saveString wraps the token in a StringSaveTask and submits it to the executor. The task sends
 * the token with an FcmTokenRequest, and neither callback acts on what comes back.
 */
package app.profile2;

import android.content.Context;

import androidx.annotation.NonNull;

import com.gallarel.android.api.BuzzBreakException;

import java.util.Objects;

import app.api.ApiAsyncTask;
import app.api.ApiClient;
import app.api.FcmTokenRequest;
import app.api.TaskExecutor;

/**
 * Service for sending a token string to the server.
 */
public final class TokenRegistrar {

    public final Context context;

    public final TaskExecutor store;

    public TokenRegistrar(@NonNull Context context, @NonNull TaskExecutor store) {
        this.context = context;
        this.store = store;
    }

    /**
     * Each call submits a new task, so calling this twice with the same token sends it twice.
     */
    public final void saveString(@NonNull String token) {
        store.execute(new StringSaveTask(this, token));
    }

    /**
     * Task for asynchronously sending the token to the server.
     */
    public static final class StringSaveTask extends ApiAsyncTask {

        public final String value;

        /**
         * The owner is used only for its context and is not kept.
         */
        public StringSaveTask(TokenRegistrar owner, String token) {
            super(owner.context);
            this.value = token;
        }

        @Override
        public final Object executeRequest() throws BuzzBreakException {
            ApiClient client = apiClient;
            Objects.requireNonNull(client);
            // A request result that is not a Boolean throws ClassCastException here.
            return (Boolean) new FcmTokenRequest(client, value).execute();
        }

        @Override
        public final void onError(@NonNull BuzzBreakException exception) {}

        @Override
        public final void onSuccess(@NonNull Object successValue) {
            Boolean saved = (Boolean) successValue;
        }
    }
}
