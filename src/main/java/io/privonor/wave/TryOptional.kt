package io.privonor.wave

import io.privonor.wave.CrashReporter.Companion.report

/**
 * Runs [block] and returns its value, or null when it throws. The failure is logged and, once the
 * SDK is initialised, reported to the crash reporter under [eventName] at [level]; exceptions of a
 * type in [ignored] are expected and only give null.
 */
internal inline fun <T> tryOptional(
    ignored: List<Class<out Throwable>>,
    level: LogLevel2 = LogLevel2.WARNING,
    eventName: String = "TRY_OPTIONAL",
    block: () -> T?,
): T? = try {
    block()
} catch (e: Exception) {
    if (ignored.none { it.isInstance(e) }) {
        reportOptionalFailure(eventName, e, level)
    }
    null
}

internal inline fun <T> tryOptional(
    eventName: String = "TRY_OPTIONAL",
    level: LogLevel2 = LogLevel2.WARNING,
    block: () -> T?,
): T? = tryOptional(emptyList(), level, eventName, block)

/** Like [tryOptional], for blocks whose failure is an error rather than a warning. */
internal inline fun <T> runOptional(block: () -> T?): T? = tryOptional("RUN_OPTIONAL", LogLevel2.ERROR, block)

/** Runs [block]; a failure is reported to [reporter] and gives null. */
internal inline fun <T> allCatch(reporter: ErrorReporter, block: () -> T?): T? = try {
    block()
} catch (e: Exception) {
    reporter.reportException(e, null, "ALL_CATCH")
    null
}

@PublishedApi
internal fun reportOptionalFailure(eventName: String, e: Exception, level: LogLevel2) {
    Logger.log("tryOptional $level", 4, e)
    if (PrivonorWaveSdk.isInitialized) {
        PrivonorWaveSdk.eventProvider.report(eventName, e, level)
    } else {
        Logger.warn("Please make sure you call PrivonorWave.initialize(applicationContext);")
    }
}
