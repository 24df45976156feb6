package io.privonor.wave

import android.content.Context
import android.content.pm.PackageManager

class SdkUtil(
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
    /** The stored SDK hash, or null when none was ever stored. */
    val isValidSdkHash: String?
        get() = sharedPref.getPref(String::class, "io.privonor.wave.sdk.hash")

    fun setSdkHash(hash: String) = sharedPref.put("io.privonor.wave.sdk.hash", hash)

    /** The hash given in the app manifest as meta-data io.privonor.wave.sdk.hash, or null. */
    fun getPrivonorWaveSdkHashFromManifestMetaData(): String? = tryOptional {
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString("io.privonor.wave.sdk.hash")
    }

    fun getVersionName(): String = tryOptional { context.packageManager.getPackageInfo(context.packageName, 0).versionName } ?: ""
}
