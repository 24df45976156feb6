/*
 * Writes messages to the Android log under one fixed tag. log is the method that writes. It checks
 * Log.isLoggable for the tag at the requested level, then prints the message, adding the
 * throwable's stack trace on a new line when one is given. debug, info, warn, warning, error and
 * logException only choose a level and pass through to log.
 */
package io.privonor.wave

import android.util.Log

object Logger {
    val TAG: String = "PrivonorWave"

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

    /**
     * Writes [msg] (and the stack trace of [throwable]) at [level] when that level is loggable
     * for the tag.
     */
    fun log(msg: String, level: Int = Log.INFO, throwable: Throwable? = null) {
        if (Log.isLoggable(TAG, level)) {
            // For example, msg "load failed" with an IOException prints "load failed", a newline,
            // then that exception's stack trace as one entry.
            Log.println(level, TAG, if (throwable == null) msg else msg + "\n" + Log.getStackTraceString(throwable))
        }
    }

    fun debug(msg: String) = log(msg, Log.DEBUG)

    fun info(msg: String) = log(msg, Log.INFO)

    fun warn(msg: String, throwable: Throwable? = null) = log(msg, Log.WARN, throwable)

    fun warning(msg: String, throwable: Throwable? = null) = log(msg, Log.WARN, throwable)

    /**
     * Unlike the other wrappers, error lets the caller replace the level, so it can write at any
     * level despite its name.
     */
    fun error(msg: String, level: Int = Log.ERROR, throwable: Throwable? = null) = log(msg, level, throwable)

    fun logException(msg: String, throwable: Throwable) = log(msg, Log.ERROR, throwable)

    /**
     * Goes straight to Log.i, so it skips the isLoggable check that log applies.
     */
    fun logPublic(msg: String) = Log.i(TAG, msg)
}
