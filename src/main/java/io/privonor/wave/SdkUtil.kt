package io.privonor.wave

import android.content.Context

internal class SdkUtil(
    private val context: Context,
    private val sharedPref: PrefRepository,
) {
    /**
     * Throws IllegalArgumentException if no hash has been stored.
     */
    fun getSdkHash(): String = requireNotNull(sharedPref.getPref(String::class, "io.privonor.wave.sdk.hash")) { "SdkHash is missing" }

    /**
     * Any failed lookup yields an empty string.
     */
    fun getVersionName(): String = tryOptional { context.packageManager.getPackageInfo(context.packageName, 0).versionName } ?: ""
}
