/*
 * Declares callbacks for the six Activity lifecycle stages, each receiving the Activity that has
 * just entered that stage.
 */
package io.privonor.wave

import android.app.Activity

interface ActivityLifecycleListener {
    fun onActivityCreated(activity: Activity)

    fun onActivityStarted(activity: Activity)

    fun onActivityResumed(activity: Activity)

    fun onActivityPaused(activity: Activity)

    fun onActivityStopped(activity: Activity)

    fun onActivityDestroyed(activity: Activity)
}
