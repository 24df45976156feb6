/*
 * Sends push notification events to the API off the main thread. reportEvent wraps the push id,
 * event name, raw data and optional extras in a ReportTask. It runs that task on the executor from
 * the ExecutorHolder and passes the holder's API client as the task argument. ReportTask builds a
 * PushEventRequest in executeRequest and ignores both its result and its errors, so reporting is
 * fire-and-forget.
 */
package app.notification;

import android.content.Context;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallarel.android.api.BuzzBreakException;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.RejectedExecutionException;

import app.api.ApiAsyncTask;
import app.api.ExecutorHolder;
import app.api.PushEventRequest;
import crashreport.CrashReporter;

public final class EventReporter {

    public final Context context;
    public final ExecutorHolder executorConfig;

    public EventReporter(@NonNull Context context, @NonNull ExecutorHolder executorConfig) {
        this.context = context;
        this.executorConfig = executorConfig;
    }

    public void reportEvent(@NonNull String pushId, @NonNull String eventName, @NonNull String data,
                   @Nullable Map<String, Object> customPayload) {
        ExecutorHolder executorConfig = this.executorConfig;
        AsyncTask<Object, Void, Boolean> task =
                new ReportTask(context, pushId, eventName, data, customPayload);
        Objects.requireNonNull(executorConfig);
        try {
            // A full or shut-down executor throws RejectedExecutionException here; it is only
            // recorded, so the event is dropped with no retry or callback.
            task.executeOnExecutor(executorConfig.executor, executorConfig.apiClient);
        } catch (RejectedExecutionException e) {
            CrashReporter.recordException(e);
        }
    }

    // Post push event task
    public static final class ReportTask extends ApiAsyncTask {

        public final String pushId;
        public final String eventName;
        public final String data;

        public final Map<String, Object> extras;

        private ReportTask(Context context,
                           String pushId,
                           String eventName,
                           String data,
                           Map<String, Object> extras) {
            super(context);
            this.pushId = pushId;
            this.eventName = eventName;
            this.data = data;
            this.extras = extras;
        }

        @Override public void onSuccess(@NonNull Object result) {
            // The result is cast to Boolean but otherwise discarded; neither success nor failure
            // changes any state.
            Boolean ret = (Boolean) result;
            // no op
        }

        @Override
        public void onError(@NonNull BuzzBreakException e) {
            // no op
        }

        @Override
        public Object executeRequest() throws BuzzBreakException {
            // apiClient must be set before the request runs; otherwise this throws
            // NullPointerException and no request is made.
            Objects.requireNonNull(apiClient);
            return (Boolean) new PushEventRequest(apiClient, pushId, eventName, data, extras).execute();
        }
    }
}
