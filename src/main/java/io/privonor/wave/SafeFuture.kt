/*
 * Wraps a Future so that get never throws on interruption, failed execution or timeout; each of
 * these is logged and turned into a null result. cancel, isCancelled and isDone pass straight
 * through to the delegate. Callers must treat null as failure, although a task that really returns
 * null looks the same.
 */
package io.privonor.wave

import io.privonor.wave.CrashReporter.Companion.report

import android.util.Log
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

class SafeFuture<T>(private val delegate: Future<T>) : Future<T> {
    override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        return delegate.cancel(mayInterruptIfRunning)
    }

    override fun isCancelled(): Boolean {
        return delegate.isCancelled
    }

    override fun isDone(): Boolean {
        return delegate.isDone
    }

    override fun get(): T? {
        return try {
            delegate.get()
        } catch (e: InterruptedException) {
            Logger.log("future.get() Interrupted on Thread ${Thread.currentThread().name}", Log.ERROR)
            // Restores the interrupt status that catching the exception cleared, so code further
            // up the stack still sees it.
            Thread.currentThread().interrupt()
            null
        } catch (e: ExecutionException) {
            Logger.log("error on execution", Log.INFO)
            null
        }
    }

    override fun get(timeout: Long, unit: TimeUnit): T? {
        return try {
            delegate.get(timeout, unit)
        } catch (e: InterruptedException) {
            Logger.log("future.get() Interrupted on Thread  ${Thread.currentThread().name}", Log.ERROR)
            Thread.currentThread().interrupt()
            null
        } catch (e: ExecutionException) {
            Logger.log("error on execution", Log.INFO)
            null
        } catch (e: TimeoutException) {
            Logger.log("error on timeout", Log.INFO)
            Logger.log("future.get() Timeout on Thread ${Thread.currentThread().name}", Log.ERROR)
            // Only timeouts are reported to the SDK's event provider, and only once the SDK is
            // initialized.
            if (PrivonorWaveSdk.isInitialized) {
                PrivonorWaveSdk.eventProvider.report(
                    "ERROR_THREAD_TIMEOUT",
                    PrivonorException("future.get() Timeout on Thread ${Thread.currentThread().name}", e)
                )
            } else {
                Logger.warn("Please make sure you call PrivonorWave.initialize(applicationContext);")
            }
            null
        }
    }
}
