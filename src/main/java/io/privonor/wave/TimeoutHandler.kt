package io.privonor.wave

import android.os.Handler
import android.os.Looper

/**
 * Posts a one-shot timeout for a placement on the current thread's looper, or the main looper.
 */
class TimeoutHandler(
    val placementId: String,
    private val timeout: Long,
    var onTimeout: ((String) -> Unit)?
) : Handler(Looper.myLooper() ?: Looper.getMainLooper()) {

    private var startTime: Long = 0L
    private var elapsed: Long = 0L
    private val timeoutTask = Runnable { onTimeout?.invoke(placementId) }

    @Synchronized
    fun start() {
        // A timeout of zero or less disables it.
        if (timeout > 0) {
            // Calling start while a timeout is pending does nothing, so repeated calls never stack
            // timers.
            if (isIdle) {
                // Waits the remaining time; with elapsed 0 and timeout 5000 the delay is 5000 ms.
                val leftTime = timeout - elapsed
                startTime = System.currentTimeMillis() - elapsed
                elapsed = 0L

                postDelayed(timeoutTask, leftTime)
            }
        }
    }

    val isIdle: Boolean
        get() = !hasMessages(MSG_TIMEOUT)

    /** Stops the pending timeout and forgets the time already waited. */
    @Synchronized
    fun stop() {
        removeCallbacks(timeoutTask)
        elapsed = 0L
    }

    /** Stops the pending timeout and keeps the time already waited, so start resumes it. */
    @Synchronized
    fun pause() {
        if (!isIdle) {
            removeCallbacks(timeoutTask)
            elapsed += System.currentTimeMillis() - startTime
        }
    }

    companion object {
        const val MSG_TIMEOUT = 0
    }
}
