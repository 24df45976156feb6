package logging;

import android.util.Log;

import androidx.annotation.NonNull;

import java.util.Locale;

/** The app's debug log: tree.debug(format, args) writes a formatted line to logcat. */
public final class Logger {
    public static final Tree tree = new Tree("CollectEmAll");

    private Logger() {
    }

    public static final class Tree {
        public final String tag;

        Tree(String tag) {
            this.tag = tag;
        }

        public void debug(@NonNull String format, Object... args) {
            Log.d(tag, String.format(Locale.ENGLISH, format, args));
        }
    }
}
