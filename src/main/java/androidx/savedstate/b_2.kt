package androidx.savedstate

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.n_2
import androidx.lifecycle.p_2

/**
 * Tracks in controller.f whether the lifecycle is between ON_START and ON_STOP.
 */
class b_2(val controller: c_2) : n_2 {
    override fun onStateChanged(source: p_2, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_START) {
            controller.f = true
        } else if (event == Lifecycle.Event.ON_STOP) {
            controller.f = false
        }
    }
}
