/*
 * FutureTask whose get methods never throw InterruptedException. When the waiting thread is
 * interrupted, they return null, so callers cannot tell an interrupt from a task result of null.
 * Task failures still surface as ExecutionException, and the timed get can still throw
 * TimeoutException.
 */
package app.diagnostics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

public final class InterruptSafeFuture<T> extends FutureTask<T> {
    public InterruptSafeFuture(Callable<T> callable) {
        super(callable);
        new AtomicBoolean(false);
    }

    /**
     * With a Runnable, a successful get yields null, because the result passed to FutureTask is
     * null.
     */
    public InterruptSafeFuture(Runnable runnable) {
        super(runnable, null);
        new AtomicBoolean(false);
    }

    // On interruption the interrupt flag is restored and null is returned instead of throwing.
    @Override
    @Nullable
    public final T get() throws ExecutionException {
        try {
            return super.get();
        } catch (InterruptedException e) {
            Thread.currentThread().getName();
            // The interrupt status is usually cleared by the time InterruptedException is thrown;
            // setting it again lets callers further up still see the interrupt.
            Thread.currentThread().interrupt();
            return null;
        }
    }

    @Override
    @Nullable
    public final T get(long j, @NonNull TimeUnit timeUnit) throws ExecutionException, TimeoutException {
        try {
            return super.get(j, timeUnit);
        } catch (InterruptedException e) {
            Thread.currentThread().getName();
            // Same handling as the untimed get: on an interrupt, return null rather than report a
            // timeout.
            Thread.currentThread().interrupt();
            return null;
        }
    }

    @Override
    public final void done() {
    }

}
