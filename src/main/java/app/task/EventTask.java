/*
 * Base for queued tasks that carry a payload, a timeout and the set of session ids the payload is
 * meant for.
 */
package app.task;

import java.util.HashSet;

import org.json.JSONObject;

public abstract class EventTask extends QueuedTask {

    public final HashSet<String> tags;
    public final JSONObject payload;
    public final long timeout;

    public EventTask(Host host, HashSet<String> tags, JSONObject payload, long timeout) {
        super(host);
        this.tags = new HashSet<>(tags); // own copy of the caller's set
        this.payload = payload;
        this.timeout = timeout;
    }
}
