/*
 * Puts a time limit on an advertising ID client using a watchdog thread. The constructor starts
 * the thread at once, and run waits up to timeoutMillis on a latch with a count of one. If the
 * latch is counted down in time, run returns and leaves the client alone. On timeout or
 * interruption, the client is finished if it is still reachable, and finished is set to true.
 */
package ads.identifier;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class AdIdTimeoutThread extends Thread {
    /**
     * Held weakly so the watchdog does not keep the client alive; if it has already been
     * collected, run finishes nothing and finished stays false.
     */
    public final WeakReference<AdvertisingIdClient> client;
    public final long timeoutMillis;
    public final CountDownLatch latch;
    public boolean finished;

    public AdIdTimeoutThread(AdvertisingIdClient client, long timeout) {
        this.client = new WeakReference<>(client);
        this.timeoutMillis = timeout;
        this.latch = new CountDownLatch(1);
        this.finished = false;
        // The wait starts as soon as the object exists; a timeout of 0 or less makes await return
        // false at once unless the latch is already at zero, so the client is finished almost
        // immediately.
        start();
    }

    @Override
    public final void run() {
        try {
            if (latch.await(timeoutMillis, TimeUnit.MILLISECONDS)) {
                // finished normally
                return;
            }
            // timed out before the latch was released
            AdvertisingIdClient advertisingIdClient = client.get();
            if (advertisingIdClient != null) {
                advertisingIdClient.finish();
                finished = true;
            }
        } catch (InterruptedException e) {
            AdvertisingIdClient advertisingIdClient = client.get();
            if (advertisingIdClient != null) {
                advertisingIdClient.finish();
                finished = true;
            }
        }
    }
}
