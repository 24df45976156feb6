package io.privonor.wave

import android.util.Log

object Logger {
    val TAG: String = "PrivonorWave"

    /**
     * Passes the message first, then the full stack trace, to logIfLoggable.
     */
    fun logError(msg: String, e: Throwable) {
        logIfLoggable(msg)
        logIfLoggable(e.stackTraceToString())
    }

    fun logDebug(msg: String) {
    }

    fun logInfo(msg: String) {
    }

    fun logWithDefaults(msg: String = "", throwable: Throwable? = null, tag: String = TAG) {
    }

    fun logWarning(msg: String, throwable: Throwable? = null, tag: String = TAG) {
    }

    fun logIfLoggable(msg: String) {
        Log.isLoggable(TAG, Log.INFO)
    }
}
