/*
 * Creates the shared executors once, when the class is first loaded. These are an I/O pool with
 * one thread per available processor, a single-threaded disk executor that runs its tasks one at a
 * time in submission order, and a main-thread executor. The package-private getters return those
 * same static instances.
 */
package app.diagnostics;

import io.privonor.wave.MainThreadExecutor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadPools {

    public static final ExecutorService ioExecutor;
    public static final ExecutorService diskExecutor;
    public static final MainThreadExecutor dispatcher;

    static {
        final int availableProcessors = Runtime.getRuntime().availableProcessors();
        ioExecutor = Executors.newFixedThreadPool(availableProcessors, new NamedThreadFactory("io"));
        diskExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory("diskIO"));
        Executors.newScheduledThreadPool(availableProcessors, new NamedThreadFactory("scheduled"));
        dispatcher = new MainThreadExecutor();
    }

    ExecutorService getIoExecutor() {
        return ioExecutor;
    }

    ExecutorService getDiskExecutor() {
        return diskExecutor;
    }

    ExecutorService getDispatcher() {
        return dispatcher;
    }

}
