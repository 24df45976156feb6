/*
 * Creates threads through the JVM's default factory and renames each one with a prefix and a
 * running number.
 */
package app.diagnostics;

import androidx.annotation.NonNull;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    public final ThreadFactory mDelegate;
    public final String mNamePrefix;
    public final AtomicInteger mThreadCount;

    public NamedThreadFactory(@NonNull final String namePrefix) {
        mNamePrefix = namePrefix;
        mDelegate = Executors.defaultThreadFactory();
        mThreadCount = new AtomicInteger(0);
    }

    @Override
    public final Thread newThread(@NonNull final Runnable r) {
        final Thread result = mDelegate.newThread(r);
        // The counter starts at 0 and increments atomically before use, so prefix "net" gives
        // net-th-1, net-th-2 and so on, unique even under concurrent calls.
        result.setName(mNamePrefix + "-th-" + mThreadCount.incrementAndGet());

        return result;
    }
}
