/*
 * Publishes its payload as a report to every registered session whose id is among its tags, with
 * no change check, then lets the queue advance.
 */
package app.task;

import java.util.HashSet;

import org.json.JSONObject;

import registry.SessionRegistry;
import session.Session;

public final class ReportTask extends EventTask {

    public ReportTask(Host host, HashSet<String> tags, JSONObject payload, long timeout) {
        super(host, tags, payload, timeout);
    }

    @Override
    public final String doInBackground(Object[] objects) {
        return payload.toString();
    }

    @Override
    public final void onPostExecute(String result) {
        // A null registry means no session receives the report, but the queue is still advanced
        // below.
        SessionRegistry registry = SessionRegistry.instance;
        if (registry != null) {
            for (Session ad : registry.getSessions()) {
                if (tags.contains(ad.id)) {
                    ad.publisher.publishReport(result, timeout);
                }
            }
        }
        super.onPostExecute(result);
    }
}
