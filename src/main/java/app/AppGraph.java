package app;

/**
 * App-wide settings shared by the page commands.
 */
public final class AppGraph {
    private static final AppGraph INSTANCE = new AppGraph();

    public final Settings settings = new Settings();

    public static AppGraph get() {
        return INSTANCE;
    }

    public static final class Settings {
        /** How page links open; {@link util.UiUtils#OPEN_MODE_IN_APP} or another app (0). */
        public volatile int linkOpenMode;

        public int getLinkOpenMode() {
            return linkOpenMode;
        }
    }
}
