/*
 * Queued task that clears the host StateCache's last config, so the next ConfigTask compares
 * against null.
 */
package app.task;

import cache.StateCache;

public final class CacheClearTask extends QueuedTask {

    public CacheClearTask(Host host) {
        super(host);
    }

    @Override
    public final String doInBackground(Object[] objects) {
        ((StateCache) host).lastState = null;
        return null;
    }
}
