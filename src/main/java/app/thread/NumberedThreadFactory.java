/*
 * Each thread comes from the default factory, with its runnable wrapped in a RunnableWrapper, and
 * is given the prefix plus a per-factory counter in brackets.
 */
package app.thread;

import androidx.annotation.NonNull;

import threading.RunnableWrapper;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A ThreadFactory which names threads with a number appended to a given base thread name.
 */
public final class NumberedThreadFactory implements ThreadFactory {

    public final AtomicInteger threadCount = new AtomicInteger();
    public final ThreadFactory delegate = Executors.defaultThreadFactory();
    public final String threadNamePrefix;

    public NumberedThreadFactory(@NonNull String threadNamePrefix) {
        this.threadNamePrefix = threadNamePrefix;
    }

    @NonNull
    @Override
    public final Thread newThread(@NonNull Runnable runnable) {
        Thread newThread = delegate.newThread(new RunnableWrapper(runnable));
        // With the prefix "io", the threads are named "io[0]", "io[1]" and so on. getAndIncrement
        // gives each concurrent call its own number.
        newThread.setName(threadNamePrefix + "[" + threadCount.getAndIncrement() + "]");
        return newThread;
    }
}
