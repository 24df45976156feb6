/*
 * A LogEvent fixed at INFO level that reports its type as "info" and passes its tag to the
 * superclass unchanged.
 */
package app.diagnostics;

import androidx.annotation.NonNull;

import io.privonor.core.net.LogLevel;

public final class InfoLogRecord extends LogEvent {

    public InfoLogRecord(@NonNull String tag) {
        super(tag, LogLevel.INFO);
    }

    @NonNull
    @Override
    public final String getType() {
        return "info";
    }
}
