package androidx.lifecycle

import app.ads.interstitial.AdLoadCallback
import app.ads4.AdRequestState
import android.content.Context
import androidx.profileinstaller.i_2
import com.google.firebase.messaging.FirebaseMessaging
import io.privonor.wave.TimeoutHandler
import io.privonor.wave.ui.vast.ui.VastPlayerActivity

/**
 * Runs one of several unrelated tasks chosen by a; b must have the type that branch casts to, or
 * run throws ClassCastException.
 */
class a0_2(
    val b: Any, val a: Int
) : Runnable {
    override fun run() {
        when (a) {
            0 -> {
                val owner = b as ProcessLifecycleOwner
                // ON_PAUSE only when no activity is resumed; c records that it was sent.
                if (owner.b == 0) {
                    owner.c = true
                    owner.f.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                }
                // ON_STOP only when no activity is started and ON_PAUSE was already sent, so STOP
                // never comes before PAUSE.
                if (owner.a == 0 && owner.c) {
                    owner.f.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                    owner.d = true
                }
            }
            1 -> {
                val context = b as Context
                i_2.c(
                    context,
                    Runnable::run,
                    i_2.a,
                    false
                )
            }
            2 -> {
                val messaging = b as FirebaseMessaging
                if (messaging.g.b()) {
                    messaging.g()
                }
            }
            3 -> {
                val state = b as AdRequestState
                (state.listener as AdLoadCallback).onFailure(
                    state.session,
                    state.info,
                    "not_adapted"
                )
            }
            4 -> {
                val handler = b as TimeoutHandler
                handler.onTimeout.invoke(handler.placementId)
            }
            else -> {
                val activity = b as VastPlayerActivity
                VastPlayerActivity.resetReadyFlag(activity)
            }
        }
    }
}
