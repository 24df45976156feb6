/*
 * Follows one push message from the throttle check, to a shown rich notification, and then through
 * its tap. setUp registers a launcher activity in the sandbox package manager so the tap has an
 * app entry point to open. The test writes a small PNG to a temporary file as the large icon,
 * creates the default channel and builds the click handler with an event reporter. It then checks
 * the notification's title and tap intent, the started activity's extras and the click event
 * recorded by the backend.
 */
package svc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.gallarel.android.notification.FCMNotificationOpenedReceiver;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import app.notification.EventReporter;
import app.notification.NotificationClickHandler;
import app.util.NotificationChannels;
import preferences.store.CommonPreferences;
import server.BackendServer;

/** Job 8: a push message becomes a throttled rich notification; its tap opens the app and is reported. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private SvcTestSupport svc;

    @Before
    public void setUp() throws Exception {
        svc = new SvcTestSupport();
        ComponentName launcher = new ComponentName(svc.context, Activity.class);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(svc.context.getPackageManager()).addActivityIfNotPresent(launcher);
        shadowOf(svc.context.getPackageManager()).addIntentFilterForActivity(launcher, filter);
    }

    @After
    public void tearDown() {
        svc.server.stop();
    }

    @Test
    public void messageIsThrottledShownAndItsTapRoutedAndReported() throws Exception {
        File icon = File.createTempFile("icon", ".png");
        // An 8x8 image written with ImageIO gives the message a real file URI to load as its large
        // icon.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", icon);
        // On Android 8 and later, a notification can only be posted to a channel that exists, so
        // the channel is created first.
        NotificationChannels.ensureDefaultChannel(svc.context);
        NotificationClickHandler handler = new NotificationClickHandler(svc.context, new CommonPreferences(svc.context),
                new EventReporter(svc.context, svc.directExecutor()));
        JSONObject message = new JSONObject().put("push_id", "p1").put("type", "start_web_page")
                .put("notification_id", "n1").put("max_count_in_1_minute", 1)
                .put("data", new JSONObject().put("title", "Hello").put("body", "A new card").put("url", "http://127.0.0.1/cards")
                        .put("large_icon", icon.toURI().toString()));

        // max_count_in_1_minute is 1, so the first check passes; once the notification is shown, a
        // second check within the same minute refuses.
        assertTrue(handler.throttle.shouldShow(svc.context, handler.prefs, message));
        handler.showRichNotification(message);
        assertFalse(handler.throttle.shouldShow(svc.context, handler.prefs, message));

        NotificationManager manager = svc.context.getSystemService(NotificationManager.class);
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Hello", shown.extras.getString(Notification.EXTRA_TITLE));
        // The tap intent targets the opened-notification receiver; the test replays it through
        // handleIntent directly instead of broadcasting it.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(FCMNotificationOpenedReceiver.class.getName(), tap.getComponent().getClassName());

        handler.handleIntent(tap);

        // The tap starts an activity carrying the message's type and URL, read from the
        // application's queue of started activities.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("start_web_page", opened.getStringExtra("type"));
        assertEquals("http://127.0.0.1/cards", opened.getStringExtra("url"));
        // The event is read straight after handleIntent, so the click report must have reached the
        // server during that call.
        BackendServer.Event click = svc.server.events("notification_click").get(0);
        assertEquals("p1", click.params.get("push_id"));
    }
}
