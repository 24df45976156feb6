/*
 * saveParams wraps the caller's map in a ParamsSaveTask and submits it to the executor. The task
 * sends the map with an AccountProfileUpdateRequest, and neither callback acts on what comes back.
 */
package app.profile2;

import android.content.Context;

import androidx.annotation.NonNull;

import com.gallarel.android.api.BuzzBreakException;

import java.util.Map;
import java.util.Objects;

import app.api.AccountProfileUpdateRequest;
import app.api.ApiAsyncTask;
import app.api.ApiClient;
import app.api.TaskExecutor;

/**
 * Service for sending a map of parameters to the server.
 */
public final class VpnEventLogger {

    public final Context context;

    public final TaskExecutor store;

    public VpnEventLogger(@NonNull Context context, @NonNull TaskExecutor store) {
        this.context = context;
        this.store = store;
    }

    public final void saveParams(@NonNull Map<String, Object> params) {
        // Each call submits its own task and request, so repeated calls each send their map.
        store.execute(new ParamsSaveTask(this, params, null));
    }

    /**
     * Task for asynchronously sending the parameters to the server.
     */
    public static final class ParamsSaveTask extends ApiAsyncTask {

        public final Map<String, Object> params;

        public ParamsSaveTask(VpnEventLogger owner, Map<String, Object> params,
                              Object completer) {
            super(owner.context);
            // The caller's map itself is kept, not a copy, so changes made to it before the
            // request is built are sent as well.
            this.params = params;
        }

        @Override
        public final Object executeRequest() throws BuzzBreakException {
            ApiClient client = apiClient;
            Objects.requireNonNull(client);
            // A null apiClient throws NullPointerException, and a result that is not a Boolean
            // throws ClassCastException.
            return (Boolean) new AccountProfileUpdateRequest(client, params).execute();
        }

        @Override
        public final void onError(@NonNull BuzzBreakException exception) {}

        @Override
        public final void onSuccess(@NonNull Object successValue) {
            Boolean saved = (Boolean) successValue;
        }
    }
}
