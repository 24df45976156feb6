package logging;

import android.util.Log;

import androidx.annotation.NonNull;

/**
 * The app's debug log: Logger.tree.debug(format, args) writes a formatted line under the app's tag.
 */
public final class Logger {
    public static final Logger tree = new Logger("CollectEmAll");

    public final String tag;

    public Logger(@NonNull String tag) {
        this.tag = tag;
    }

    public void debug(@NonNull String format, Object... args) {
        Log.d(tag, String.format(format, args));
    }
}
