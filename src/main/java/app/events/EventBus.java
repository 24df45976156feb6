/*
 * Keeps a map from event-type strings to listener lists and delivers events with an optional
 * Bundle. addListener and removeListener lock the outer map first, then the per-type set.
 * removeListener drops a listener from every type and deletes types left empty. dispatch builds a
 * CallbackTask for the type and bundle and runs it directly on the main thread; from other threads
 * it posts work to the main looper and blocks until woken.
 */
package app.events;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.concurrent.f_2;

import crashreport.CrashReporter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class EventBus {
    /**
     * Keyed by event type. Entries are created lazily by addListener and removed by removeListener
     * once empty, so a missing key means no listeners.
     */
    public final HashMap<String, ListenerSet> listeners = new HashMap<>();

    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
        // Handler on the main looper, created and not kept
        new Handler(Looper.getMainLooper());
    }

    public static final class ListenerSet {
        public final ArrayList<EventListener> listeners = new ArrayList<>();
    }

    public EventBus() {
    }

    /**
     * The contains check ignores a second registration of the same listener for one type. A
     * listener can still be registered under several types.
     */
    public final void addListener(@NonNull final String eventType, @NonNull final EventListener listener) {
        synchronized (listeners) {
            ListenerSet listeners = this.listeners.get(eventType);
            if (listeners == null) {
                this.listeners.put(eventType, listeners = new ListenerSet());
            }
            synchronized (listeners) {
                if (!listeners.listeners.contains(listener)) {
                    listeners.listeners.add(listener);
                }
            }
        }
    }

    public final void removeListener( @NonNull final EventListener listener) {
        synchronized (listeners) {
            final Iterator<Map.Entry<String, ListenerSet>> it = listeners.entrySet().iterator();
            while (it.hasNext()) {
                final ListenerSet l = it.next().getValue();
                synchronized (l) {
                    l.listeners.remove(listener);
                }
                // Removing through the iterator lets the map shrink while it is being walked,
                // without a ConcurrentModificationException.
                if (l.listeners.isEmpty()) {
                    it.remove();
                }
            }
        }
    }

    public final void dispatch(@NonNull final String eventType, @Nullable final Bundle bundle) {
        final CallbackTask task = new CallbackTask(this, eventType, bundle);
        // When already on the main thread, the task runs inline, because waiting on lock here
        // would block the thread that must run the post.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            task.run();
        } else {
            // Run on the main thread and wait until it is done
            final Object lock = new Object();
            synchronized (lock) {
                try {
                    (new Handler(Looper.getMainLooper())).post(new f_2(task, lock, 1));
                    // The calling thread waits on lock until it is notified. An interruption lands
                    // in the catch below.
                    lock.wait();
                } catch (Exception e) {
                    // Exceptions from posting or waiting are recorded rather than rethrown, so
                    // this branch returns normally.
                    CrashReporter.recordException(e);
                }
            }
        }
    }
}
