/*
 * Reports whether the device has a usable network. It reads network capabilities on API 23 and
 * later and the older network info below that; a null result becomes false.
 */
package io.privonor.wave

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

object ConnectivityChecker {
    fun isNetworkAvailable(context: Context): Boolean {
        return tryOptional {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // On M and later, a network counts when it has a cellular, Wi-Fi, Ethernet or
            // Bluetooth transport. No active network gives null capabilities, and so false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val network = connectivityManager.activeNetwork
                val capabilities =
                    connectivityManager.getNetworkCapabilities(network)
                capabilities != null &&
                        (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH))
            } else {
                val activeNetwork = connectivityManager.activeNetworkInfo
                // Null when there is no active network; the elvis after tryOptional turns that
                // into false.
                activeNetwork?.isConnected
            }
        } ?: false
    }
}
