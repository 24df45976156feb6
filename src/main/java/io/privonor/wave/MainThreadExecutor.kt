/*
 * Executor that runs work on the Android main thread. Commands issued there run at once, and
 * others are posted to an async handler on the main looper. The shutdown methods do nothing, and
 * it never reports itself as shut down.
 */
package io.privonor.wave

import android.os.Handler
import android.os.Looper
import androidx.core.os.HandlerCompat
import java.util.concurrent.AbstractExecutorService
import java.util.concurrent.TimeUnit

class MainThreadExecutor : AbstractExecutorService() {
    private val handler: Handler = HandlerCompat.createAsync(Looper.getMainLooper())
    override fun execute(command: Runnable) {
        if (Telemetry.ActivityUtils.isMainThread()) {
            command.run()
        } else {
            handler.post(command)
        }
    }

    override fun shutdown() {
        // no-op
    }

    override fun shutdownNow(): List<Runnable> = ArrayList()

    override fun isShutdown(): Boolean = false

    override fun isTerminated(): Boolean = false

    override fun awaitTermination(timeout: Long, unit: TimeUnit): Boolean = false
}
