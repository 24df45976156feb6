/*
 * Publishes a config payload to tagged sessions only when it differs from the host StateCache's
 * last stored state. The comparison and the store run in doInBackground, publishing happens in
 * onPostExecute, and the base class then advances the queue.
 */
package app.task;

import android.text.TextUtils;

import java.util.HashSet;

import org.json.JSONObject;

import cache.StateCache;
import json.JsonUtils;
import registry.SessionRegistry;
import session.Session;

public final class ConfigTask extends EventTask {

    public ConfigTask(Host host, HashSet<String> tags, JSONObject payload, long timeout) {
        super(host, tags, payload, timeout);
    }

    @Override
    public final String doInBackground(Object[] objects) {
        String result = null;
        // On a repeated payload the result stays null and nothing is published.
        if (!JsonUtils.isEqual(payload, ((StateCache) host).lastState)) {
            ((StateCache) host).lastState = payload;
            result = payload.toString();
        }
        return result;
    }

    @Override
    public final void onPostExecute(String result) {
        if (!TextUtils.isEmpty(result)) {
            SessionRegistry registry = SessionRegistry.instance;
            if (registry != null) {
                for (Session ad : registry.getSessions()) {
                    if (tags.contains(ad.id)) {
                        ad.publisher.publishConfig(result, timeout);
                    }
                }
            }
        }
        // Runs even when nothing was published, so the queue still moves on.
        super.onPostExecute(result);
    }
}
