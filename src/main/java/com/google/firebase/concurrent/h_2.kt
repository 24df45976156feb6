/*
 * Dispatches one of five jobs chosen by a, casting b, c and d to the inputs each kind needs. Kind
 * 0 runs a task on the holder's executor and reports its outcome to a completer. Kind 1 forwards a
 * load failure with its message to a load operation state. Kind 2 sends an event for a
 * notification permission result, kind 3 publishes a stored install prompt, and any other kind
 * resolves and opens a click URL for a banner.
 */
package com.google.firebase.concurrent

import com.unity3d.ads.UnityAds
import com.unity3d.services.ads.operation.load.LoadOperationState
import io.privonor.sdk.PrivonorActivity
import io.privonor.sdk.EventClient
import io.privonor.sdk.SdkLogger
import io.privonor.wave.PrivonorException
import io.privonor.wave.BannerComponent
import io.privonor.wave.SecondaryViewModel
import io.privonor.wave.Telemetry
import io.privonor.wave.api.shared.placement.v1.PlacementType

// Runs one of several captured tasks; a selects which one.
class h_2(@JvmField val b: Any?, @JvmField val c: Any?, @JvmField val d: Any?, @JvmField val a: Int) : Runnable {
    override fun run() {
        when (this.a) {
            0 -> {
                val holder = b as DelegatingScheduledExecutorService
                val runnable = c as Runnable
                val completer = d as DelegatingScheduledFuture.Completer<Any?>
                // The task's success or failure is handed to the completer.
                holder.execute(Runnable {
                    try {
                        runnable.run()
                        // Because set(null) follows run() inside the try, only a normal return
                        // marks success; an exception skips it, goes to setException instead and
                        // is not rethrown.
                        completer.set(null)
                    } catch (e: Exception) {
                        completer.setException(e)
                    }
                })
                return
            }
            1 -> {
                (b as LoadOperationState).onUnityAdsFailedToLoad(c as UnityAds.UnityAdsLoadError, d as String?)
                return
            }
            2 -> {
                val activity = b as PrivonorActivity
                val permissions = c as Array<String>
                val grantResults = d as IntArray
                val openInstalledApps = PrivonorActivity.OPEN_INSTALLED_APPS
                // grantResults is read at the same index, so it must be at least as long as
                // permissions or indexing throws.
                for (index in permissions.indices) {
                    val permission = permissions[index]
                    val grantResult = grantResults[index]
                    if ("android.permission.POST_NOTIFICATIONS" == permission) {
                        // A result of 0 matches the platform's granted value, and any other value,
                        // such as -1 for denied, is sent as rejected.
                        val event = if (grantResult == 0) "notification_permission_accepted" else "notification_permission_rejected"
                        // A failed send is only logged and the loop goes on, so one failure does
                        // not stop later permissions from being checked.
                        try {
                            EventClient.getInstance(activity).sendEvent(activity, event, "user", null, null, null, false)
                        } catch (e: Exception) {
                            SdkLogger.logException("PrivonorActivity", "unable to send permission event", e)
                        }
                    }
                }
                return
            }
            3 -> {
                val viewModel = b as SecondaryViewModel
                val placementId = c as String
                val placementType = d as PlacementType
                val adRecord = viewModel.metadataRepository.getInstallPrompt(placementId, placementType)
                if (adRecord != null) {
                    // When no prompt is stored, the live data is left alone and observers keep
                    // their previous value.
                    viewModel.maybeAdTemplate.postValue(adRecord)
                }
                return
            }
            else -> {
                val component = b as BannerComponent
                val placementId = c as String
                val url = d as String
                // Nothing happens when the placement has no entry or its entry holds no cached
                // response.
                val entry = component.getBannerEntries()[placementId]
                if (entry != null) {
                    val cacheableAdResponse = entry.data
                    if (cacheableAdResponse != null) {
                        try {
                            // fetchAdMarkup may supply a different URL to open, and a null result
                            // falls back to the original url.
                            val launchUrl = component.impressionTracker.fetchAdMarkup(url, cacheableAdResponse.adResponse) ?: url
                            // The open is posted to the component's executor, and a failure caught
                            // here is reported with the original url rather than launchUrl.
                            component.executor.execute(Runnable { Telemetry.ActivityUtils.openUrl(component.context, launchUrl) })
                        } catch (e: Exception) {
                            component.sentry.reportException(PrivonorException("failed to launch Url"), cacheableAdResponse.adResponse, url)
                        }
                    }
                }
                return
            }
        }
    }
}
