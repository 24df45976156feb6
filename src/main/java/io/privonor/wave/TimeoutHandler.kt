package io.privonor.wave

import android.os.Handler
import android.os.Looper

/**
 * Posts a one-shot timeout for a placement on the current thread's looper, or the main looper.
 */
class TimeoutHandler(
    private val placementId: String,
    private val timeout: Long,
    var onTimeout: ((String) -> Unit)?
) : Handler(Looper.myLooper() ?: Looper.getMainLooper()) {

    private var startTime: Long = 0L
    private var elapsed: Long = 0L
    private val timeoutTask = androidx.lifecycle.a0_2(this, 4)

    @Synchronized
    fun start() {
        // A timeout of zero or less disables it.
        if (timeout > 0) {
            // Calling start while a timeout is pending does nothing, so repeated calls never stack
            // timers.
            if (isIdle) {
                // Waits the remaining time; with elapsed 0 and timeout 5000 the delay is 5000 ms.
                val leftTime = timeout - elapsed
                startTime = System.currentTimeMillis()
                elapsed = 0L

                postDelayed(timeoutTask, leftTime)
            }
        }
    }

    private val isIdle: Boolean
        get() = !hasMessages(MSG_TIMEOUT)

    companion object {
        const val MSG_TIMEOUT = 0
    }
}
