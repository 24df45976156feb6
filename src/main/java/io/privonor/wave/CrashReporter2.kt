package io.privonor.wave

import io.privonor.wave.CrashReporter.Companion.report

import android.util.Log

/**
 * UncaughtExceptionHandler that reports crashes that originate from within the Wave SDK (package io.privonor)
 * with the internal crash reporting pipeline before delegating to the previously
 * installed handler.
 */
class CrashReporter2(
    private val previousHandler: Thread.UncaughtExceptionHandler?
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(t: Thread, e: Throwable) {
        if (PrivonorWaveSdk.isInitialized) {
            // Check if any stack trace element belongs to our package
            var isFromSdk = false
            var cause: Throwable? = e
            // Walks the whole cause chain, because an SDK frame may appear only in a wrapped
            // cause. The scan stops at the first io.privonor frame.
            while (cause != null && !isFromSdk) {
                for (element in cause.stackTrace) {
                    val className = element.className
                    if (className.startsWith("io.privonor")) {
                        isFromSdk = true
                        break
                    }
                }
                cause = cause.cause
            }

            if (isFromSdk) {
                // Only crashes with an SDK frame are reported. The original throwable e is passed,
                // not the cause where the match was found.
                PrivonorWaveSdk.eventProvider
                    .report("UNCAUGHT_EXCEPTION", e, LogLevel2.FATAL)
            }
        } else {
            // Its result is discarded, so nothing is logged or reported before initialization.
            Log.isLoggable(TAG, Log.INFO)
        }

        // Delegate to previous handler to preserve default behavior
        previousHandler?.uncaughtException(t, e)
    }

    companion object {
        private const val TAG = "PrivonorWave"
    }
}
