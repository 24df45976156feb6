/*
 * Log event fixed at INFO level under a given tag, which reports its type as "info".
 */
package app.diagnostics;

import androidx.annotation.NonNull;

import io.privonor.wave.LogLevel2;

public final class InfoLogRecord extends LogEvent {

    public InfoLogRecord(@NonNull String tag) {
        super(tag, LogLevel2.INFO);
    }

    @NonNull
    @Override
    public final String getType() {
        return "info";
    }
}
