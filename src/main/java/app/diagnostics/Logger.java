/*
 * Logging contract for the diagnostics code: each level has calls that take a class tag and a
 * message, some also a throwable, and logWithLevel takes the level as an argument. withAttributes
 * returns a logger that carries extra attributes, asRemoteLogger yields the concrete RemoteLogger,
 * and reportFatal takes no arguments.
 */
package app.diagnostics;

import androidx.annotation.NonNull;

import io.privonor.wave.LogLevel2;

public interface Logger {

    @NonNull
    Logger withAttributes(Attributes attributes);

    void logInfo(@NonNull final String enclosingClass, @NonNull final String message);

    void logMessage(String msg);

    void logError(@NonNull final String enclosingClass, @NonNull final String message);

    void logErrorWithThrowable(String enclosingClass, String message, Throwable throwable);

    void logDebug(@NonNull final String enclosingClass, @NonNull final String message);

    void logDebugThrowable(String enclosingClass, String message, Throwable throwable);

    void logWarning(@NonNull final String enclosingClass, @NonNull final String message);

    void logWarningWithException(String enclosingClass, String message, Throwable throwable);

    void logWarningException(String enclosingClass, Throwable throwable);

    void logWithLevel(String enclosingClass, String message, Throwable throwable, LogLevel2 level);

    void reportFatal();

    @NonNull
    RemoteLogger asRemoteLogger();
}
