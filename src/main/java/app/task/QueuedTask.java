/*
 * AsyncTask yielding a String that, on finishing, hands control back to the SerialTaskQueue that
 * enqueued it.
 */
package app.task;

import android.os.AsyncTask;

public abstract class QueuedTask extends AsyncTask<Object, Void, String> {

    public TaskListener listener;
    public final Host host;

    public interface Host {

    }

    public interface TaskListener {

    }

    public QueuedTask(Host host) {
        this.host = host;
    }

    @Override
    public void onPostExecute(String result) {
        // Clearing current first marks the queue idle, then startNext runs the next pending task.
        if (listener != null) {
            ((SerialTaskQueue) listener).current = null;
            ((SerialTaskQueue) listener).startNext();
        }
    }
}
