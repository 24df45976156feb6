/*
 * Runnable that does one of two jobs, chosen by its constructor: it passes an initialization error
 * to a Unity Ads listener through SdkProperties.a, or it delivers an event to every listener
 * registered on an EventBus for its key. EventBus.dispatch builds the second kind and runs it on
 * the main thread.
 */
package app.events;

import android.os.Bundle;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.core.properties.SdkProperties;

public final class CallbackTask implements Runnable {
    public final Object target, extra;  // EventBus and Bundle, or IUnityAdsInitializationListener and UnityAdsInitializationError
    public final String key; // event type, or the string passed along with the initialization error
    /**
     * Set by the constructor: 1 for the Unity Ads form, 0 for the EventBus form.
     */
    public final int workType;

    public CallbackTask(final IUnityAdsInitializationListener target, final UnityAds.UnityAdsInitializationError extra, final String key) {
        this.target = target;
        this.extra = extra;
        this.key = key;
        workType = 1;
    }
    public CallbackTask(final EventBus bus, final String key, final Bundle bundle) {
        this.target = bus;
        this.key = key;
        this.extra = bundle;
        workType = 0;
    }
    @Override public final void run() {
        switch (workType) {
            case 1:
                SdkProperties.a((IUnityAdsInitializationListener) target, (UnityAds.UnityAdsInitializationError) extra, key);
                break;
            case 0:
                EventBus.ListenerSet listeners;
                final EventBus bus = (EventBus) target;
                final Bundle bundle = (Bundle) extra;
                // The lookup takes the bus map's lock, the same lock that addListener and
                // removeListener hold while changing the map.
                synchronized (bus.listeners) {
                    listeners = bus.listeners.get(key);
                }
                if (listeners != null) {
                    int n;
                    EventListener[] array;
                    // Listeners are copied to an array under the set's lock and called after the
                    // lock is released, so a listener may add or remove listeners during the call
                    // without changing this delivery.
                    synchronized (listeners) {
                        n = listeners.listeners.size();
                        array = new EventListener[n];
                        listeners.listeners.toArray(array);
                    }
                    for (EventListener listener : array) {
                        listener.onEvent(key, bundle);
                    }
                }
                break;
        }
    }
}
