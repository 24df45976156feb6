package io.privonor.wave

import android.annotation.SuppressLint
import android.app.Application
import android.os.Build

/**
 * All utilities related to the Android process running this app.
 */
object ProcessNameResolver {

    /**
     * Returns the name of the current process up to the first ':', or null if it can't be determined.
     */
    fun getProcessName(): String? {
        val processName = when {
            Build.VERSION.SDK_INT >= 28 -> Application.getProcessName()
            else -> tryOptional {
                @SuppressLint("PrivateApi")
                val activityThreadClass = Class.forName("android.app.ActivityThread")
                val method = activityThreadClass.getDeclaredMethod("currentProcessName")
                method.invoke(null) as String
            }
        }

        // Example: "com.app:remote" gives "com.app". split always returns at least one element, so
        // a name without ':' comes back whole.
        return processName?.split(":")?.toTypedArray()?.takeIf { it.isNotEmpty() }?.firstOrNull()
    }
}
