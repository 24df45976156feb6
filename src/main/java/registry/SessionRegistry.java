package registry;

import java.util.ArrayList;
import java.util.List;

import session.Session;

/**
 * The open ad sessions, shared: the queued publish tasks (app.task) send to those whose id they
 * are tagged with. A session is registered by adding it to getSessions().
 */
public final class SessionRegistry {

    public static final SessionRegistry instance = new SessionRegistry();

    private final List<Session> sessions = new ArrayList<>();

    public List<Session> getSessions() {
        return sessions;
    }
}
