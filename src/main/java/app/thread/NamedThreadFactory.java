/*
 * Every thread comes from the default factory, with the runnable wrapped in a RunnableWrapper, and
 * is then renamed.
 */
package app.thread;

import androidx.annotation.NonNull;

import threading.RunnableWrapper;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * A ThreadFactory which gives every thread the same fixed name.
 */
public final class NamedThreadFactory implements ThreadFactory {

    public final ThreadFactory delegate = Executors.defaultThreadFactory();
    public final String threadName;

    public NamedThreadFactory(@NonNull String threadName) {
        this.threadName = threadName;
    }

    @NonNull
    @Override
    public final Thread newThread(@NonNull Runnable runnable) {
        Thread newThread = delegate.newThread(new RunnableWrapper(runnable));
        // All threads from one factory get this same name, so names cannot tell them apart.
        newThread.setName(threadName);
        return newThread;
    }
}
