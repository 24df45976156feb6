/*
 * Runs QueuedTasks one at a time in arrival order: enqueue adds to a pending deque, and the next
 * task starts only when the previous one's onPostExecute calls startNext.
 */
package app.task;

import java.util.ArrayDeque;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class SerialTaskQueue implements QueuedTask.TaskListener {

    public final ThreadPoolExecutor executor;
    public final ArrayDeque<QueuedTask> pending = new ArrayDeque<>();
    public QueuedTask current = null;

    public SerialTaskQueue() {
        LinkedBlockingQueue<Runnable> blockingQueue = new LinkedBlockingQueue<>();
        // Single-thread pool, so the background work of successive tasks never overlaps.
        executor = new ThreadPoolExecutor(
                1,
                1,
                1,
                TimeUnit.SECONDS,
                blockingQueue
        );
    }

    public final void enqueue(QueuedTask task) {
        task.listener = this;
        pending.add(task);
        // If a task is already running, it starts this one when it finishes.
        if (current == null) {
            startNext();
        }
    }

    public final void startNext() {
        current = pending.poll();
        if (current != null) {
            current.executeOnExecutor(executor);
        }
    }
}
