/*
 * Dispatches on a to one of five actions over the two captured values b and c, casting each to the
 * type that action expects. The actions are: running a task and routing its failure into a
 * completer, running a task and then waking a thread waiting on a lock, passing a host's target to
 * a callback, handing a result to a callback, or forwarding a banner load to the load listener.
 */
package com.google.firebase.concurrent

import io.privonor.wave.BannerAdManager
import io.privonor.wave.BlockHost
import io.privonor.wave.CacheableAdResponse
import io.privonor.wave.domain.PrivonorResults
import runner.RunnerState

// Runs one of several captured tasks; a selects which one.
class f_2(@JvmField val b: Any?, @JvmField val c: Any?, @JvmField val a: Int) : Runnable {
    override fun run() {
        when (this.a) {
            0 -> {
                val runnable = b as Runnable
                val completer = c as DelegatingScheduledFuture.Completer<*>
                try {
                    runnable.run()
                    return
                } catch (e: Exception) {
                    // The exception is stored in the completer before being rethrown, so code
                    // waiting on the future sees the failure as well as the executing thread.
                    completer.setException(e)
                    throw e
                }
            }
            1 -> {
                val runnable = b as Runnable
                val lock = c as Any
                val flag = RunnerState.flag
                runnable.run()
                // Object.notify must be called while holding that object's monitor, hence the
                // synchronized block. It wakes one thread waiting on the lock, and only after the
                // task has finished.
                synchronized(lock) {
                    (lock as java.lang.Object).notify()
                }
                return
            }
            2 -> {
                val block = b as Function1<Any?, Unit>
                val host = c as BlockHost
                block.invoke(host.target)
                return
            }
            3 -> {
                val callback = b as Function1<PrivonorResults<*>, Unit>
                val executorResult = c as PrivonorResults<*>
                callback.invoke(executorResult)
                return
            }
            else -> {
                BannerAdManager.LoadListener.onAdLoaded(b as BannerAdManager, c as CacheableAdResponse)
                return
            }
        }
    }
}
