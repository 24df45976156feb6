/*
 * Logger that keeps a small rolling buffer of recent log records and sends error and fatal reports
 * to a remote endpoint. Every call first checks the enabledLevels string, then derives a tag by
 * trimming, lowercasing and replacing whitespace with dots (" Net Client" becomes "net.client"),
 * and appends a record to recentRecords. Error-path calls and reportFatalWithParams then build a
 * SentryEvent from config, the level and that same queue, and hand it to JsonUtil.sendSentryEvent.
 * Debug, info and warning calls stay local.
 */
package app.diagnostics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.privonor.wave.LogLevel2;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class RemoteLogger implements Logger {

    /**
     * Passed unchanged to every SentryEvent this logger builds.
     */
    public final ReportingConfig config;

    @NonNull
    public final String tag;

 /**
  * A null or empty value disables every method. Otherwise debug, info and warning calls log only
  * if their level name appears in it, while error, fatal and logWithLevel calls need only a
  * non-empty value.
  */
 public final String enabledLevels;

 @NonNull
 public final ConcurrentLinkedQueue<LogEvent> recentRecords = new ConcurrentLinkedQueue<>();

    public RemoteLogger(@NonNull final ReportingConfig config, String enabledLevels) {
        this.config = config;
        tag = "Acme";
        this.enabledLevels = enabledLevels;
    }

    @Override
    @NonNull
    public RemoteLogger asRemoteLogger() {
        return this;
    }

    @NonNull
    @Override
    public Logger withAttributes(final Attributes attributes) {
        // Each call creates a new LoggerAdapter around this logger; the logger itself is not
        // changed.
        return new LoggerAdapter(this, attributes);
    }

    @Override
    public void logMessage(final String msg) {
        // Only the non-empty check applies here, so the INFO level need not be listed.
        if(!isEnabled()) return;
        // replaceAll takes a regular expression here, so each whitespace character becomes a dot.
        InfoLogRecord record = new InfoLogRecord(tag.trim().toLowerCase(Locale.ROOT).replaceAll("\\s", "."));
        record.message = msg;
        enqueue(record);
    }

    @Override
    public void logError(@NonNull final String enclosingClass, @NonNull final String message) {
        logInternal(enclosingClass, message, null, LogLevel2.ERROR, null);
    }

    @Override
    public void logDebugThrowable(String enclosingClass, String message, Throwable throwable) {
        if(!isLevelEnabled(LogLevel2.DEBUG)) return;
        // Debug messages that start with "JSONObject" are dropped without a record.
        if(message != null && message.startsWith("JSONObject")) return;
        DebugLogRecord record = new DebugLogRecord(enclosingClass.trim().toLowerCase(Locale.ROOT).replaceAll("\\s", "."));
        message = message + " - ";
        // The throwable must be non-null, since its toString is appended after " - ".
        record.message = message + throwable.toString();
        enqueue(record);
    }

    @Override
    public void logErrorWithThrowable(String enclosingClass, String message, Throwable throwable) {
        logInternal(enclosingClass, message, throwable, LogLevel2.ERROR, null);
    }

    @Override
    public void logInfo(@NonNull final String enclosingClass, @NonNull final String message) {
        if(!isLevelEnabled(LogLevel2.INFO)) return;
        InfoLogRecord record = new InfoLogRecord(enclosingClass.trim().toLowerCase(Locale.ROOT).replaceAll("\\s", "."));
        record.message = message;
        enqueue(record);
    }

    @Override
    public void reportFatal() {
      reportFatalWithParams(null);
    }

    @Override
    public void logDebug(@NonNull final String enclosingClass, @NonNull final String message) {
        if(!isLevelEnabled(LogLevel2.DEBUG)) return;
        if(message != null && message.startsWith("JSONObject")) return;
        DebugLogRecord record = new DebugLogRecord(enclosingClass.trim().toLowerCase(Locale.ROOT).replaceAll("\\s", "."));
        record.message = message;
        enqueue(record);
    }

    @Override
    public void logWithLevel(String enclosingClass, String message, Throwable throwable, @NonNull LogLevel2 level) {
        // The level reaches only the SentryEvent; the local record is an ErrorEvent whatever level
        // is given.
        logInternal(enclosingClass, message, throwable, level, null);
    }

    @Override
    public void logWarning(@NonNull final String enclosingClass, @NonNull final String message) {
        if(!isLevelEnabled(LogLevel2.WARNING)) return;
        LogEvent event = new LogEvent(enclosingClass.trim().toLowerCase(Locale.ROOT).replaceAll("\\s", "."), LogLevel2.WARNING);
        event.message = message;
        enqueue(event);
    }

    @Override
    public void logWarningWithException(String enclosingClass, String message, Throwable throwable) {
        if(!isLevelEnabled(LogLevel2.WARNING)) return;
        LogEvent event = new LogEvent(enclosingClass.trim().toLowerCase(Locale.ROOT).replaceAll("\\s", "."), LogLevel2.WARNING);
        message = message + " - ";
        event.message = message + throwable.toString();
        enqueue(event);
    }

    @Override
    public void logWarningException(String enclosingClass, Throwable throwable) {
        if(!isLevelEnabled(LogLevel2.WARNING)) return;
        LogEvent event = new LogEvent(enclosingClass.trim().toLowerCase(Locale.ROOT).replaceAll("\\s","."), LogLevel2.WARNING);
        event.message = throwable.toString();
        enqueue(event);
    }

    // Keeps only the ten most recent records.
    public void enqueue(@NonNull final LogEvent event) {
        if(recentRecords.size() >= 10) {
            recentRecords.poll();
        }
        recentRecords.add(event);
    }

    public void logInternal(String enclosingClass, String message, Throwable throwable, @NonNull LogLevel2 level,
                             @Nullable Map<String, String> extras) {
        if(!isEnabled()) return;
        // With the message "load failed" and an IOException("disk") this builds "load failed -
        // java.io.IOException: disk"; the message must be non-null for the builder.
        StringBuilder result = new StringBuilder(message);
        if(throwable != null) {
            result.append(" - ");
            result.append(throwable.toString());
        }
        ErrorEvent event = new ErrorEvent(enclosingClass.trim().toLowerCase(Locale.ROOT).replaceAll("\\s", "."));
        event.message = result.toString();
        event.addData(extras);
        // The error record is queued before the SentryEvent is built, so it is the newest entry in
        // the history sent with the report.
        enqueue(event);
        // The ReportedException gets the bare message, without the throwable suffix used in the
        // local record.
        SentryEvent sentryEvent =  new SentryEvent(config, level, recentRecords, new ReportedException(message), throwable);
        // Extras become report tags only when both the map and the event's tag map exist.
        if (extras != null && sentryEvent.tags != null) {
            sentryEvent.tags.putAll(extras);
        }
        JsonUtil.sendSentryEvent(sentryEvent);
    }
    public void reportFatalWithParams(Map<String, String> extras) {
        if(!isEnabled()) return;
        LogEvent logEvent = new LogEvent(tag.toLowerCase(Locale.ROOT).replaceAll("\\s", "."), LogLevel2.FATAL);
        // The message is fixed text, the same on every call; callers can vary the report only
        // through extras.
        logEvent.message = "Method DatabaseContentProvider.insert is not implemented";
        logEvent.addData(extras);
        enqueue(logEvent);
        SentryEvent sentryEvent = new SentryEvent(config, LogLevel2.FATAL, recentRecords, new ReportedException("Method DatabaseContentProvider.insert is not implemented"), null);
        if (extras != null && sentryEvent.tags != null) {
            sentryEvent.tags.putAll(extras);
        }
        JsonUtil.sendSentryEvent(sentryEvent);
    }

    public boolean isLevelEnabled(LogLevel2 logLevel) {
        // A plain substring test on the level's toString: if that gives "DEBUG", a list such as
        // "DEBUG,ERROR" enables it. No separators are parsed.
        return !JsonUtil.isNullOrEmpty(enabledLevels) && enabledLevels.contains(logLevel.toString());
    }

    public boolean isEnabled() {
      return !JsonUtil.isNullOrEmpty(enabledLevels);
    }
}
