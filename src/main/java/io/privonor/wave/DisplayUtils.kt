package io.privonor.wave

import android.content.res.Resources
import android.util.DisplayMetrics
import kotlin.math.roundToInt

/**
 * Lazy, thread-safe cache of the current [DisplayMetrics] to avoid repeated
 * `Resources.getSystem()` look-ups. The instance is obtained once on first access
 * and then reused for subsequent calls.
 */
val displayMetrics: DisplayMetrics by lazy {
    // Cached once for the process lifetime, so later density or configuration changes are not
    // seen.
    Resources.getSystem().displayMetrics
}

/**
 * Converts a Density-Independent Pixel (dp) value to the equivalent pixel (px)
 * value on the current device.
 *
 * This extension works with any numeric receiver type (e.g. Int, Float) by
 * converting it to a Float internally, and multiplies by the device's
 * [android.util.DisplayMetrics.density] factor before rounding to the nearest
 * integer.
 *
 * @receiver The value in dp.
 * @return The rounded pixel value as an [Int].
 */
val Number.dpToPx: Int
    @JvmName("dpToPx")
    get() = (toFloat() * displayMetrics.density).roundToInt()
