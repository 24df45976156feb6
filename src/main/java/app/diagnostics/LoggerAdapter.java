/*
 * Forwards log calls to one RemoteLogger and attaches this adapter's attribute context as event
 * data. Debug, info and warning calls build the event here after the remote logger's level check
 * and then enqueue it. Error, caller-chosen-level and fatal calls hand the context map to the
 * remote logger instead. withAttributes creates child adapters that share the same remote logger
 * and carry a merged context.
 */
package app.diagnostics;

import androidx.annotation.NonNull;

import io.privonor.wave.LogLevel2;

import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public final class LoggerAdapter implements Logger {
    @NonNull
    public final Attributes context;
    @NonNull
    public final RemoteLogger logger;

    /**
     * The given logger must be a RemoteLogger, or the cast throws ClassCastException; the
     * attributes are wrapped in a new Attributes object rather than stored directly.
     */
    public LoggerAdapter(@NonNull Logger logger, Attributes attributes) {
        this.logger = Objects.requireNonNull((RemoteLogger) logger);
        this.context = new Attributes(attributes);
    }

    @Override
    public final void logDebug(@NonNull String str, @NonNull String str2) {
        RemoteLogger remoteLogger = this.logger;
        // The context map is built before the level check, so it is computed even when the event
        // is dropped.
        Map<String, String> map = this.context.toMap();
        Objects.requireNonNull(remoteLogger);
        if (remoteLogger.isLevelEnabled(LogLevel2.DEBUG)) {
            // Debug messages that begin with "JSONObject" are dropped; null messages still pass.
            if (str2 == null || !str2.startsWith("JSONObject")) {
                // The category is trimmed, lower-cased in the root locale, and each whitespace
                // character becomes a dot, so " Net  Call " becomes "net..call".
                LogEvent logEvent = new DebugLogRecord(str.trim().toLowerCase(Locale.ROOT).replaceAll("\\s", "."));
                logEvent.message = str2;
                logEvent.addData(map);
                remoteLogger.enqueue(logEvent);
            }
        }
    }

    @Override
    public final void logDebugThrowable(String str, String str2, Throwable th) {
        RemoteLogger remoteLogger = this.logger;
        Map<String, String> map = this.context.toMap();
        Objects.requireNonNull(remoteLogger);
        if (remoteLogger.isLevelEnabled(LogLevel2.DEBUG)) {
            if (str2 == null || !str2.startsWith("JSONObject")) {
                LogEvent logEvent = new DebugLogRecord(str.trim().toLowerCase(Locale.ROOT).replaceAll("\\s", "."));
                // The throwable must be non-null because toString is called on it; a null str2
                // yields "null - " followed by the throwable text.
                logEvent.message = str2 + " - " + th.toString();
                logEvent.addData(map);
                remoteLogger.enqueue(logEvent);
            }
        }
    }

    @Override
    public final void logError(@NonNull String str, @NonNull String str2) {
        // Errors skip the local level check and go through logInternal with no throwable.
        this.logger.logInternal(str, str2, null, LogLevel2.ERROR, this.context.toMap());
    }

    @Override
    public final void logErrorWithThrowable(String str, String str2, Throwable th) {
        this.logger.logInternal(str, str2, th, LogLevel2.ERROR, this.context.toMap());
    }

    @Override
    public final void logInfo(@NonNull String str, @NonNull String str2) {
        RemoteLogger remoteLogger = this.logger;
        Map<String, String> map = this.context.toMap();
        Objects.requireNonNull(remoteLogger);
        if (remoteLogger.isLevelEnabled(LogLevel2.INFO)) {
            LogEvent logEvent = new InfoLogRecord(str.trim().toLowerCase(Locale.ROOT).replaceAll("\\s", "."));
            logEvent.message = str2;
            logEvent.addData(map);
            remoteLogger.enqueue(logEvent);
        }
    }

    @Override
    public final void logMessage(String str) {
        RemoteLogger remoteLogger = this.logger;
        Map<String, String> map = this.context.toMap();
        // This path is gated by isEnabled rather than a level check, and the category comes from
        // the remote logger's tag instead of a caller-supplied name.
        if (remoteLogger.isEnabled()) {
            LogEvent logEvent = new InfoLogRecord(remoteLogger.tag.trim().toLowerCase(Locale.ROOT).replaceAll("\\s", "."));
            logEvent.message = str;
            logEvent.addData(map);
            remoteLogger.enqueue(logEvent);
        }
    }

    @Override
    public final void logWarning(@NonNull String str, @NonNull String str2) {
        RemoteLogger remoteLogger = this.logger;
        Map<String, String> map = this.context.toMap();
        Objects.requireNonNull(remoteLogger);
        LogLevel2 logLevel2 = LogLevel2.WARNING;
        if (remoteLogger.isLevelEnabled(logLevel2)) {
            // Warnings use a plain LogEvent, so their serialized type is "default".
            LogEvent logEvent = new LogEvent(str.trim().toLowerCase(Locale.ROOT).replaceAll("\\s", "."), logLevel2);
            logEvent.message = str2;
            logEvent.addData(map);
            remoteLogger.enqueue(logEvent);
        }
    }

    @Override
    public final void logWarningException(String str, Throwable th) {
        RemoteLogger remoteLogger = this.logger;
        Map<String, String> map = this.context.toMap();
        Objects.requireNonNull(remoteLogger);
        LogLevel2 logLevel2 = LogLevel2.WARNING;
        if (remoteLogger.isLevelEnabled(logLevel2)) {
            LogEvent logEvent = new LogEvent(str.trim().toLowerCase(Locale.ROOT).replaceAll("\\s", "."), logLevel2);
            // Only the throwable's toString becomes the message.
            logEvent.message = th.toString();
            logEvent.addData(map);
            remoteLogger.enqueue(logEvent);
        }
    }

    @Override
    public final void logWarningWithException(String str, String str2, Throwable th) {
        RemoteLogger remoteLogger = this.logger;
        Map<String, String> map = this.context.toMap();
        Objects.requireNonNull(remoteLogger);
        LogLevel2 logLevel2 = LogLevel2.WARNING;
        if (remoteLogger.isLevelEnabled(logLevel2)) {
            LogEvent logEvent = new LogEvent(str.trim().toLowerCase(Locale.ROOT).replaceAll("\\s", "."), logLevel2);
            logEvent.message = str2 + " - " + th.toString();
            logEvent.addData(map);
            remoteLogger.enqueue(logEvent);
        }
    }

    @Override
    public final void logWithLevel(String str, String str2, Throwable th, LogLevel2 logLevel2) {
        // The caller chooses the level, which is passed through along with the context map.
        this.logger.logInternal(str, str2, th, logLevel2, this.context.toMap());
    }

    @Override
    @NonNull
    public final RemoteLogger asRemoteLogger() {
        return this.logger;
    }

    @Override
    public final void reportFatal() {
        // Reports with the current context map as parameters.
        this.logger.reportFatalWithParams(this.context.toMap());
    }

    @Override
    @NonNull
    public final Logger withAttributes(Attributes attributes) {
        // This context is copied first and the given attributes second into a fresh Attributes
        // object instead of this adapter's own.
        Attributes attributes2 = new Attributes();
        attributes2.putAll(this.context);
        attributes2.putAll(attributes);
        return new LoggerAdapter(this.logger, attributes2);
    }

}
