package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import cache.StateCache;
import registry.SessionRegistry;
import session.Session;

/** Queued tasks publish, one after another, to the registered sessions they are tagged with. */
@RunWith(RobolectricTestRunner.class)
public class SerialTaskQueueTest {
    @Test
    public void queuedTasksPublishToTheTaggedSessionAndAnUnchangedConfigOnlyOnce() throws Exception {
        Session tagged = new Session("ad-1");
        Session other = new Session("ad-2");
        SessionRegistry.instance.getSessions().addAll(Arrays.asList(tagged, other));
        StateCache cache = new StateCache();
        HashSet<String> tags = new HashSet<>(Collections.singleton("ad-1"));
        String state = "{\"views\":[1,{\"visible\":true}]}";

        SerialTaskQueue queue = new SerialTaskQueue();
        queue.enqueue(new ConfigTask(cache, tags, new JSONObject(state), 100));
        queue.enqueue(new ConfigTask(cache, tags, new JSONObject(state), 200));
        queue.enqueue(new ReportTask(cache, tags, new JSONObject("{\"event\":\"impression\"}"), 300));
        queue.enqueue(new CacheClearTask(cache));
        queue.enqueue(new ConfigTask(cache, tags, new JSONObject(state), 400));
        for (int i = 0; i < 500 && (queue.current != null || !queue.pending.isEmpty()); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        SessionRegistry.instance.getSessions().removeAll(Arrays.asList(tagged, other));

        assertEquals(Arrays.asList(state, state), tagged.publisher.configs);
        assertEquals(Collections.singletonList("{\"event\":\"impression\"}"), tagged.publisher.reports);
        assertEquals(400, tagged.publisher.timeout);
        assertTrue(other.publisher.configs.isEmpty() && other.publisher.reports.isEmpty());
    }
}
