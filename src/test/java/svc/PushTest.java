package svc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cards.collectemall.ui.MainActivity;

import com.gallarel.android.notification.FCMNotificationService;
import com.gallarel.android.ui.web.WheelWebViewActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

import server.BackendServer;
import start.Start;

/** Job 8: a push message becomes a throttled rich notification; its tap opens what it names and is reported. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private BackendServer server;
    private FCMNotificationService service;
    private String icon;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer().start();
        Start.useLocalServer(app, server.address());
        service = Robolectric.setupService(FCMNotificationService.class);
        File file = File.createTempFile("icon", ".png");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", file);
        icon = file.toURI().toString();
    }

    @After
    public void tearDown() {
        System.clearProperty("robolectric.bindRealServices");
        server.stop();
    }

    @Test
    public void messageIsShownAndItsTapOpensThePageAndIsReported() throws Exception {
        // as a device delivers it: Play services' broadcast to the app's package; the platform binds the service
        System.setProperty("robolectric.bindRealServices", "true");
        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.getPackageName())
                .putExtra("from", "100000000000").putExtra("google.message_id", "m1")
                .putExtra("data", push("p1", "n1", "start_web_page", 1, new JSONObject().put("url", "http://127.0.0.1/cards"))));
        for (int i = 0; i < 100 && posted().isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }

        Notification shown = posted().get(0);
        assertEquals("Hello", shown.extras.getString(Notification.EXTRA_TITLE));
        assertTrue(new JSONObject(await("notification_received").params.get("payload")).getBoolean("is_displayed"));
        tap("start_web_page");
        open(); // MainActivity
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(WheelWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://127.0.0.1/cards", page.getStringExtra("url"));
        assertEquals("p1", await("notification_click").params.get("push_id"));
    }

    @Test
    public void repeatedIdAndTypeOverItsCapAreDropped() throws Exception {
        deliver("p1", "n1", "news", 2, new JSONObject());
        deliver("p2", "n1", "news", 2, new JSONObject());
        deliver("p3", "n2", "news", 2, new JSONObject());
        deliver("p4", "n3", "news", 2, new JSONObject());
        // without push_id it is shown, and only its report is lost
        deliver(null, "n4", "other", 2, new JSONObject());

        assertEquals(3, posted().size());
    }

    @Test
    public void tabTapSelectsTheTabOfTheOpenAppAndOtherTapsOpenTheApp() throws Exception {
        deliver("p1", "n1", "select_tab", 1, new JSONObject().put("tab", "home"));
        deliver("p2", "n2", "daily", 1, new JSONObject());
        ActivityController<MainActivity> running = Robolectric.buildActivity(MainActivity.class).setup();
        Fragment home = running.get().getCurrentFragment();
        running.get().getSupportFragmentManager().beginTransaction().hide(home).commitNow();

        tap("select_tab");
        running.newIntent(shadowOf(app).getNextStartedActivity());
        ShadowLooper.idleMainLooper();
        assertFalse(home.isHidden());

        tap("daily");
        assertTrue(open() instanceof MainActivity);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    private void deliver(String pushId, String id, String type, int cap, JSONObject data) throws Exception {
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com").addData("data", push(pushId, id, type, cap, data)).build());
    }

    private String push(String pushId, String id, String type, int cap, JSONObject data) throws Exception {
        return new JSONObject().put("push_id", pushId).put("notification_id", id).put("type", type)
                .put("max_count_in_1_minute", cap).put("data", data.put("title", "Hello").put("body", "A new card").put("large_icon", icon)).toString();
    }

    private List<Notification> posted() {
        return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    /** Taps the notification of that type (their order is their random ids') and opens its receiver. */
    private void tap(String type) throws Exception {
        for (Notification shown : posted()) {
            if (shadowOf(shown.contentIntent).getSavedIntent().getStringExtra("data").contains("\"type\":\"" + type + "\"")) {
                shown.contentIntent.send();
            }
        }
        open(); // FCMNotificationOpenedReceiver
    }

    /** Creates the activity the app last started, from the intent it started it with. */
    private Activity open() throws Exception {
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
    }

    private BackendServer.Event await(String name) throws InterruptedException {
        for (int i = 0; i < 100 && server.events(name).isEmpty(); i++) {
            Thread.sleep(50);
        }
        return server.events(name).get(0);
    }
}
