/*
 * A log event that carries a message at INFO level and reports its type as "debug".
 */
package app.diagnostics;

import androidx.annotation.NonNull;

public final class DebugLogRecord extends LogEvent
{
    public DebugLogRecord(@NonNull final String message) {
        super(message, io.privonor.wave.LogLevel2.INFO);
    }

    @NonNull
    @Override
    public final String getType() {
        return "debug";
    }
}
