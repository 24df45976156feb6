package com.google.firebase.concurrent

import app.events.EventBus
import io.privonor.wave.BannerAdManager
import io.privonor.wave.ValueHolder
import io.privonor.wave.CacheableAdResponse
import io.privonor.wave.domain.PrivonorResults

// Runs one of several captured tasks; a selects which one.
class f_2(@JvmField val b: Any?, @JvmField val c: Any?, @JvmField val a: Int) : Runnable {
    override fun run() {
        // Values 0 to 3 pick a task; any other value is treated as the banner load callback.
        when (this.a) {
            0 -> {
                val runnable = b as Runnable
                val completer = c as DelegatingScheduledFuture.Completer<*>
                try {
                    runnable.run()
                    return
                } catch (e: Exception) {
                    completer.setException(e)
                    throw e
                }
            }
            1 -> {
                val runnable = b as Runnable
                val lock = c as Any
                val flag = EventBus.DEFAULT_FLAG
                // The lock is notified only after the task returns, so a thread waiting on it
                // wakes after the work is done; a throwing task still notifies, or the waiter would hang.
                try {
                    runnable.run()
                } finally {
                    synchronized(lock) {
                        (lock as java.lang.Object).notify()
                    }
                }
                return
            }
            2 -> {
                val block = b as Function1<Any?, Unit>
                val host = c as ValueHolder<*>
                block.invoke(host.value)
                return
            }
            3 -> {
                val callback = b as Function1<PrivonorResults<*>, Unit>
                val executorResult = c as PrivonorResults<*>
                callback.invoke(executorResult)
                return
            }
            else -> {
                (b as BannerAdManager).notifyRepository.notifyBannerLoaded((c as CacheableAdResponse).placementId)
                return
            }
        }
    }
}
