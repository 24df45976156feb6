/*
 * Static holder of one shared EventBus, with helpers to subscribe and to dispatch an event with or
 * without a Bundle.
 */
package app.events;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Events {
    public static final EventBus bus = new EventBus();

    /**
     * Also synchronized on the Events class, on top of the bus's own locking.
     */
    public static synchronized void subscribe(@NonNull final String eventType, @NonNull final EventListener eventListener) {
        bus.addListener(eventType, eventListener);
    }

    public static void dispatch(@NonNull final String eventType) {
        bus.dispatch(eventType, null);
    }

    public static void dispatchWithBundle(@NonNull final String eventType, @Nullable final Bundle bundle) {
        bus.dispatch(eventType, bundle);
    }

}
