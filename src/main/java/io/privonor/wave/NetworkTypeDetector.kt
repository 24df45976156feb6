/*
 * Classifies the device's current mobile data network into an OpenRTB cellular generation. The
 * network type comes from TelephonyManager: dataNetworkType on API 24 and later, networkType
 * before that. Known radio technologies are mapped to 2G, 3G or 4G. SecurityException is the
 * exception type passed to tryOptional at warning level, and a null result from it falls back to
 * CELL_UNKNOWN.
 */
package io.privonor.wave

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import io.privonor.wave.api.third_party.iab.openrtb.v2.ConnectionType

object NetworkTypeDetector {

    @SuppressLint("MissingPermission")
    fun getConnectionType(context: Context): ConnectionType {
        return tryOptional(listOf(SecurityException::class.java), level = LogLevel2.WARNING) {
            // This return leaves getConnectionType itself with CELL_UNKNOWN when the telephony
            // service is unavailable.
            val telephonyManager: TelephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
                    ?: return ConnectionType.CELL_UNKNOWN

            val networkType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                telephonyManager.dataNetworkType
            } else {
                telephonyManager.networkType
            }

            when (networkType) {
                TelephonyManager.NETWORK_TYPE_GPRS,
                TelephonyManager.NETWORK_TYPE_EDGE,
                TelephonyManager.NETWORK_TYPE_CDMA,
                TelephonyManager.NETWORK_TYPE_1xRTT,
                TelephonyManager.NETWORK_TYPE_IDEN,
                TelephonyManager.NETWORK_TYPE_GSM -> ConnectionType.CELL_2G

                TelephonyManager.NETWORK_TYPE_UMTS,
                TelephonyManager.NETWORK_TYPE_EVDO_0,
                TelephonyManager.NETWORK_TYPE_EVDO_A,
                TelephonyManager.NETWORK_TYPE_HSDPA,
                TelephonyManager.NETWORK_TYPE_HSPA,
                TelephonyManager.NETWORK_TYPE_HSUPA,
                TelephonyManager.NETWORK_TYPE_HSPAP,
                TelephonyManager.NETWORK_TYPE_EVDO_B,
                TelephonyManager.NETWORK_TYPE_EHRPD,
                TelephonyManager.NETWORK_TYPE_TD_SCDMA -> ConnectionType.CELL_3G

                // IWLAN counts as 4G here. NR and every other unlisted value fall to CELL_UNKNOWN.
                TelephonyManager.NETWORK_TYPE_LTE,
                TelephonyManager.NETWORK_TYPE_IWLAN -> ConnectionType.CELL_4G

                else -> ConnectionType.CELL_UNKNOWN
            }
        } ?: ConnectionType.CELL_UNKNOWN
    }
}
