package cache;

import org.json.JSONObject;

import app.task.QueuedTask;

/**
 * The host of the queued publish tasks (app.task): holds the state that a ConfigTask last
 * published, so that an unchanged one is not published again; CacheClearTask drops it.
 */
public final class StateCache implements QueuedTask.Host {

    public JSONObject lastState;
}
