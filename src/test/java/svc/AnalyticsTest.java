package svc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.gallarel.android.models.AdConfig;
import com.gallarel.android.ui.session.SessionManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import app.events.AdImpressionTracker;
import app.events.Events;
import server.BackendServer;
import ui.BaseApplication;

/** Job 11: ad impression events reach the backend; app sessions are announced on the event bus. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    private SvcTestSupport svc;

    @Before
    public void setUp() throws Exception {
        svc = new SvcTestSupport();
    }

    @After
    public void tearDown() {
        svc.server.stop();
    }

    @Test
    public void adImpressionIsSentWithItsPlacementAndSession() throws Exception {
        AdConfig config = AdConfig.fromJson(new JSONObject("{\"placement\":\"home\",\"format\":\"banner\","
                + "\"ad_infos\":[{\"platform\":\"pangle\",\"unit_id\":\"u1\",\"ecpm\":2.5}],\"data\":{}}"));
        AdImpressionTracker tracker = new AdImpressionTracker(svc.context, svc.timestampStore, svc.directExecutor());

        tracker.trackAdImpression("home", "banner_ad", "session-9", 0, config.getAdInfos().get(0), 0.0025);

        BackendServer.Event event = svc.server.events("firebase_ad_impression").get(0);
        JSONObject payload = new JSONObject(event.params.get("payload"));
        assertEquals("pangle", payload.getString("ad_platform"));
        assertEquals("banner_ad", payload.getString("ad_format"));
        assertEquals("home", payload.getString("placement"));
        assertEquals("session-9", payload.getString("ad_session_id"));
        assertEquals("USD", payload.getString("currency"));
    }

    @Test
    public void firstStartedActivityOpensTheSessionAndLastStoppedClosesIt() {
        // The app registers its session manager at start.
        SessionManager sessions = (SessionManager) ((BaseApplication) RuntimeEnvironment.getApplication()).componentHolder.sessionManagerProvider.get();
        List<String> seen = new ArrayList<>();
        Events.subscribe("on_app_open", (type, bundle) -> seen.add(type + ":" + (bundle.getParcelable("activity_intent") != null)));
        Events.subscribe("on_app_close", (type, bundle) -> seen.add(type));

        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).create().start().resume();
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).create().start().resume();
        first.pause().stop();
        assertEquals(List.of("on_app_open:true"), seen);
        second.pause().stop();

        assertEquals(List.of("on_app_open:true", "on_app_close"), seen);
        assertFalse(sessions.homeKeyWatcher.homeKeyPressed);
        assertTrue(sessions.homeKeyWatcher.receiver == null);
    }
}
