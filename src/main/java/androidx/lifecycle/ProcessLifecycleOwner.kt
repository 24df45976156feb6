package androidx.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Handler

class ProcessLifecycleOwner : LifecycleOwner {

    // Number of started activities.
    var a = 0

    // Number of resumed activities.
    var b = 0
    var e: Handler? = null

    // True once ON_PAUSE has been dispatched, or before anything was resumed.
    var c = true

    // True once ON_STOP has been dispatched, or before anything was started.
    var d = true

    val f = LifecycleRegistry(this)

    // Dispatches the pending ON_PAUSE / ON_STOP events.
    val g = a0_2(this, 0)

    /**
     * Start and resume events from this callback feed the counters; onCreate is ignored.
     */
    val h = object : d0_2.a_2 {
        override fun onCreate() {
        }

        override fun onResume() {
            this@ProcessLifecycleOwner.a()
        }

        override fun onStart() {
            this@ProcessLifecycleOwner.b()
        }
    }

    override val lifecycle: Lifecycle
        get() = f

    object a_2 {
        @JvmStatic
        fun a(
            activity: Activity,
            callback: Application.ActivityLifecycleCallbacks
        ) {
            activity.registerActivityLifecycleCallbacks(callback)
        }
    }

    /**
     * Only the first resumed activity acts: it sends ON_RESUME if a pause was sent, else it
     * cancels the pending pause task g; e must be set by then.
     */
    fun a() {
        b++
        if (b == 1) {
            if (c) {
                f.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
                c = false
            } else {
                e!!.removeCallbacks(g)
            }
        }
    }

    /**
     * ON_START is sent only for the first started activity, and only after a stop.
     */
    fun b() {
        a++
        if (a == 1 && d) {
            f.handleLifecycleEvent(Lifecycle.Event.ON_START)
            d = false
        }
    }

    companion object {
        /**
         * One process-wide instance.
         */
        @JvmField
        val j = ProcessLifecycleOwner()
    }

}
