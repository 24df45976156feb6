/*
 * Relays Android activity lifecycle callbacks, once registered with the Application, to every
 * listener in a shared set, logging each activity's component name first. Listeners are called in
 * the order they were added, and they get no save-instance-state event.
 */
package io.privonor.wave

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.concurrent.CopyOnWriteArraySet

class ActivityTracker : Application.ActivityLifecycleCallbacks {

    companion object {

        /**
         * Lives in the companion, so one value is shared by all instances; nothing in this class
         * reads or writes it.
         */
        internal var initialized = false

    }

    /**
     * A set ignores duplicate listeners. Each loop walks a snapshot, so a listener can add or
     * remove listeners during a callback without an exception.
     */
    val listeners by lazy {
        CopyOnWriteArraySet<ActivityLifecycleListener>()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Logger.debug("ActivityHandler#onActivityCreated: " + activity.componentName)
        listeners.forEach {
            it.onActivityCreated(activity)
        }
    }

    override fun onActivityStarted(activity: Activity) {
        Logger.debug("ActivityHandler#onActivityStarted: " + activity.componentName)
        listeners.forEach {
            it.onActivityStarted(activity)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        Logger.debug("ActivityHandler#onActivityResumed: " + activity.componentName)
        listeners.forEach {
            it.onActivityResumed(activity)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        Logger.debug("ActivityHandler#onActivityPaused: " + activity.componentName)
        listeners.forEach {
            it.onActivityPaused(activity)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        Logger.debug("ActivityHandler#onActivityStopped: " + activity.componentName)
        listeners.forEach {
            it.onActivityStopped(activity)
        }
    }

    /**
     * Listeners receive nothing for this stage, and outState is left unchanged.
     */
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // this method intentionally left empty
    }

    override fun onActivityDestroyed(activity: Activity) {
        Logger.debug("ActivityHandler#onActivityDestroyed: " + activity.componentName)
        listeners.forEach {
            it.onActivityDestroyed(activity)
        }
    }

}
