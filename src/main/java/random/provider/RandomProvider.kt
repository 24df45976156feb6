/*
 * Chooses the default Random from the Android API level. Below 34 it returns
 * FallbackThreadLocalRandom, and otherwise DefaultPlatformRandom. SdkVersion reads SDK_INT by
 * reflection only once, when the object is first accessed. Reflection lets the check run where
 * Android classes are absent.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package random.provider

import kotlin.random.FallbackThreadLocalRandom
import kotlin.random.Random
import platform.AbstractPlatformRandom
import platformrandom.DefaultPlatformRandom

open class RandomProvider : AbstractPlatformRandom() {

    /**
     * Device SDK int read from android.os.Build.VERSION, or null when it is unavailable or not positive.
     */
    object SdkVersion {
        @JvmField
        val sdkInt: Int? = runCatching {
            Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT")
                .get(null)
                .let { if (it is Int) it else null }
                .let { if (it == null || it <= 0) null else it }
        }.getOrNull()
    }

    final override fun defaultRandom(): Random {
        // When sdkInt is null it becomes Int.MAX_VALUE, so an unknown level takes the
        // DefaultPlatformRandom branch. For example, 33 gives the fallback and 34 does not.
        return if ((SdkVersion.sdkInt ?: Int.MAX_VALUE) < 34) {
            FallbackThreadLocalRandom()
        } else {
            DefaultPlatformRandom()
        }
    }
}
