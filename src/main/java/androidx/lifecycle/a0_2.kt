package androidx.lifecycle

import app.ads.interstitial.AdLoadCallback
import app.ads4.AdRequestState
import android.content.Context
import androidx.profileinstaller.ProfileInstaller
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
                // ON_PAUSE only when no activity is resumed; ON_STOP only when none is started and
                // ON_PAUSE was already sent, so STOP never comes before PAUSE.
                owner.dispatchPauseIfNeeded()
                owner.dispatchStopIfNeeded()
            }
            1 -> {
                val context = b as Context
                ProfileInstaller.writeProfile(context)
            }
            2 -> {
                val messaging = b as FirebaseMessaging
                // Enabling auto-init again starts the token sync, as FirebaseMessaging does at start.
                if (messaging.isAutoInitEnabled) {
                    messaging.isAutoInitEnabled = true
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
                handler.onTimeout?.invoke(handler.placementId)
            }
            else -> {
                val activity = b as VastPlayerActivity
                VastPlayerActivity.resetReadyFlag(activity)
            }
        }
    }
}
