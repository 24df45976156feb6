package persistence;

import androidx.annotation.NonNull;

import com.google.android.datatransport.runtime.time.Clock;

/**
 * The app-side shape of datatransport's event store (its SQLiteEventStore keeps these members
 * package-private): a database function type, one metadata entry of a stored event, and the wall
 * clock that stamps upload times.
 */
public class SqliteEventStore {
    /** Wall clock; its time is written as the last metrics upload. */
    @NonNull
    public final Clock clock;

    public SqliteEventStore(@NonNull Clock clock) {
        this.clock = clock;
    }

    /** A step run on a database or a cursor, giving a result. */
    public interface DbFunction {
        Object apply(Object input);
    }

    /** One key/value metadata pair of a stored event. */
    public static final class MetadataEntry {
        @NonNull
        public final String key;
        @NonNull
        public final String value;

        public MetadataEntry(@NonNull String key, @NonNull String value) {
            this.key = key;
            this.value = value;
        }
    }
}
