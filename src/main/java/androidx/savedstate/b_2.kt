/*
 * Observes lifecycle events and writes the result into a flag on the SavedStateRegistry it is
 * given.
 */
package androidx.savedstate

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Tracks in controller.mAllowingSavingState whether the lifecycle is between ON_START and ON_STOP.
 */
class b_2(val controller: SavedStateRegistry) : LifecycleEventObserver {
    /**
     * Only ON_START and ON_STOP change the flag. All other events, such as ON_RESUME or
     * ON_DESTROY, leave its last value in place.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_START) {
            controller.mAllowingSavingState = true
        } else if (event == Lifecycle.Event.ON_STOP) {
            controller.mAllowingSavingState = false
        }
    }
}
