/*
 * Checks that a dispatch from a background thread runs the listener on the main thread, and that
 * the caller returns even though the listener throws. While the caller waits inside dispatch, the
 * test repeatedly idles the main looper, which runs the listener, and then joins the caller for up
 * to 10 ms. It gives up after 200 rounds, after which the caller must have ended.
 */
package svc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.events.EventBus;

/** The event bus runs listeners on the main thread and releases a background caller even when one throws. */
@RunWith(RobolectricTestRunner.class)
public class EventBusTest {
    @Test
    public void backgroundDispatchReturnsAfterAThrowingListenerRanOnTheMainThread() throws Exception {
        EventBus bus = new EventBus();
        List<Thread> ranOn = new ArrayList<>();
        bus.addListener("on_get_gaid_result", (type, bundle) -> {
            ranOn.add(Thread.currentThread());
            throw new IllegalStateException("listener failed");
        });
        Thread caller = new Thread(() -> bus.dispatch("on_get_gaid_result", null));
        // Swallows anything the caller thread throws, so the test only checks that the thread
        // ends.
        caller.setUncaughtExceptionHandler((thread, error) -> { });
        caller.start();
        for (int i = 0; i < 200 && caller.isAlive(); i++) {
            try {
                shadowOf(Looper.getMainLooper()).idle();
            } catch (IllegalStateException expected) {
                // the listener's failure surfaces on the main thread
            }
            caller.join(10);
        }
        assertFalse(caller.isAlive());
        // Exactly one run is recorded, and it ran on the main looper's thread.
        assertEquals(List.of(Looper.getMainLooper().getThread()), ranOn);
    }
}
