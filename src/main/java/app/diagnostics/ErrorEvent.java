/*
 * Log event fixed at the ERROR level whose serialized type is "error".
 */
package app.diagnostics;

import androidx.annotation.NonNull;

import io.privonor.wave.LogLevel2;

public final class ErrorEvent extends LogEvent {
    public ErrorEvent(@NonNull String category) {
        super(category, LogLevel2.ERROR);
    }

    @Override
    @NonNull
    public final String getType() {
        return "error";
    }
}
