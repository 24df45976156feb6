/*
 * Lazily creates a shared ThreadPoolManager and routes tasks by ExecutorKind to the executors in
 * ThreadPools. IO goes to the fixed pool, SCHEDULED to the Dispatcher, and every other kind to the
 * single disk thread.
 */
package app.diagnostics;

import io.privonor.core.net.ExecutorKind;

import java.util.concurrent.ExecutorService;

public final class ThreadPoolManager {

    public final ThreadPools pools;
    public static volatile ThreadPoolManager instance;

    public ThreadPoolManager() {
        this.pools = new ThreadPools();
    }

    public static ThreadPoolManager getInstance() {
        if (instance == null) {
            instance = new ThreadPoolManager();
        }
        return instance;
    }

    public ExecutorService getExecutor(final ExecutorKind executorKind) {
        // The default label comes before SCHEDULED, but Java matches case labels whatever their
        // order, so SCHEDULED still reaches the dispatcher.
        switch (executorKind) {
            case IO:
                return this.pools.getIoExecutor();
            default:
                return this.pools.getDiskExecutor();
            case SCHEDULED:
                return this.pools.getDispatcher();
        }
    }

    public InterruptSafeFuture<?> submit(final ExecutorKind executorKind, final Runnable task) {
        // The task runs inside an InterruptSafeFuture, and the caller gets that wrapper back
        // instead of the Future that submit returns.
        final InterruptSafeFuture<?> future = new InterruptSafeFuture<>(task);
        this.getExecutor(executorKind).submit(future);
        return future;
    }
}
