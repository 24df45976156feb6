package session;

import java.util.ArrayList;
import java.util.List;

/**
 * An ad session that the queued publish tasks (app.task) reach through registry.SessionRegistry:
 * its id, and its publisher, which keeps what was published to it.
 */
public final class Session {

    public final String id;
    public final Publisher publisher = new Publisher();

    public Session(String id) {
        this.id = id;
    }

    public static final class Publisher {

        public final List<String> configs = new ArrayList<>();
        public final List<String> reports = new ArrayList<>();
        /** The timeout that the latest publish came with. */
        public long timeout;

        public void publishConfig(String json, long timeout) {
            configs.add(json);
            this.timeout = timeout;
        }

        public void publishReport(String json, long timeout) {
            reports.add(json);
            this.timeout = timeout;
        }
    }
}
