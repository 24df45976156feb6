/*
 * Runs one of eleven deferred actions from a single Runnable. The constructor's selector picks a
 * branch, and that branch casts the target object to the type it expects, so pairing a selector
 * with a target of another type fails with a ClassCastException when the runnable runs. Values 0
 * through 9 each have their own branch, and any other value falls through to the last one.
 * Branches keep no state in this class and act on their target, static SDK calls or the SDK's
 * global preferences.
 */
package androidx.activity

import ad.actions.TrackingClickListener
import android.app.Activity
import android.os.Build
import android.view.View
import androidx.appcompat.widget.c1_2
import androidx.core.app.ActivityCompat
import com.appsflyer.internal.AFc1tSDK
import com.unity3d.ads.IUnityAdsTokenListener
import com.unity3d.ads.UnityAds
import io.privonor.wave.PrivonorException
import io.privonor.wave.BillingNotifier
import io.privonor.wave.ConnectivityChecker
import io.privonor.wave.Logger
import io.privonor.wave.OptInPrivacyView
import io.privonor.wave.PrivonorWaveSdk
import io.privonor.wave.StringSetStore
import io.privonor.wave.VastViewModel
import io.privonor.wave.ui.mraid.ui.PrivonorMraidActivity
import io.privonor.wave.ui.vast.ui.VastPlayerActivity
import java.util.concurrent.ConcurrentSkipListSet

/** Runs one of several deferred actions on [b]; [a] selects which one. */
class m_2(
    @JvmField val b: Any,
    @JvmField val a: Int
) : Runnable {
    override fun run() {
        when (a) {
            0 -> {
                val counter = b as n_2
                // The flag update, the check and both calls happen while holding the lock on c, so
                // they form one step relative to any other code that synchronizes on that same
                // object.
                synchronized(counter.c) {
                    counter.e = false
                    // The two calls run only when both conditions hold at the moment of the check,
                    // which comes after e has already been cleared.
                    if (counter.d == 0 && !counter.f) {
                        counter.b.invoke()
                        counter.a()
                    }
                }
            }
            1 -> {
                val scheduler = b as c1_2
                scheduler.a()
            }
            2 -> {
                val activity = b as Activity
                // A finishing activity is left alone, so recreation is never attempted once the
                // activity is on its way out.
                if (!activity.isFinishing) {
                    // Below API 28 the activity is relaunched through reflection; plain recreate() is the fallback.
                    val recreated = run {
                        val sdkInt = Build.VERSION.SDK_INT
                        if (sdkInt >= 28) {
                            activity.recreate()
                            return@run true
                        }
                        // ActivityCompat runs the library's reflective relaunch (ActivityRecreator, private
                        // to the library) and falls back to plain recreate() itself.
                        ActivityCompat.recreate(activity)
                        true
                    }
                    if (!recreated) {
                        activity.recreate()
                    }
                }
            }
            3 -> {
                val tracker = b as AFc1tSDK
                AFc1tSDK.b(tracker)
            }
            4 -> {
                val listener = b as IUnityAdsTokenListener
                // The token is delivered to the listener through UnityAds.getToken rather than
                // returned to this branch.
                UnityAds.getToken(listener)
            }
            5 -> {
                val set = b as StringSetStore
                // Clearing first makes the in-memory set an exact copy of the stored set rather
                // than a union with older entries; a missing key yields an empty default, leaving
                // items empty.
                set.items.clear()
                // For prefix "p" the key is "p_io.privonor.wave.AUCTION_IDS".
                val keyPrefix = arrayOf(set.storageKey, "io.privonor.wave.AUCTION_IDS").joinToString(separator = "_")
                val stringSet = set.sharedPref.prefs.getStringSet(keyPrefix, emptySet<String>())
                val concurrentSkipListSet = ConcurrentSkipListSet(stringSet)
                set.items.addAll(concurrentSkipListSet)
            }
            6 -> {
                val layout = b as OptInPrivacyView
                val binding = layout.optinChoicesLayoutBinding
                binding.optOutActionOk.setOnClickListener(TrackingClickListener(layout, 0))
                // The webview's height is read before the webview is hidden, so the message takes
                // up the space the webview occupied.
                binding.optOutMessageTextView.minimumHeight = binding.choiceWebview.height
                binding.optOutMessageTextView.visibility = View.VISIBLE
                binding.optOutActionOk.visibility = View.VISIBLE
                binding.dataPrivacyActionLayout.visibility = View.GONE
                binding.choiceWebview.visibility = View.GONE
            }
            7 -> {
                val model = b as VastViewModel
                // With no ad response, nothing is marked ready or dispatched; otherwise the ready
                // status is recorded before the response is dispatched.
                model.adResponse?.let { ad ->
                    model.metadataRepository.setAdStatusReady(ad.placement.id, ad.request_id, ad.placement.type)
                    model.adResponse?.let { response ->
                        model.notifyRepository.dispatchAdResponse(response)
                    }
                }
            }
            8 -> {
                val notifier = b as BillingNotifier
                val sharedPrefs = PrivonorWaveSdk.sharedPrefs
                // Requests are processed only when the billing request key exists and the network
                // is available; otherwise the run does nothing and stored requests wait for a
                // later run.
                if (sharedPrefs.prefs.contains("io.privonor.wave.BILLING_REQUEST") &&
                    ConnectivityChecker.isNetworkAvailable(PrivonorWaveSdk.applicationContext)) {
                    val items = notifier.loadRequests()
                    for (item in items) {
                        var counter = 0
                        try {
                            val auctionId = item.tracking.auction.id
                            // A false result from add means the auction id is already pending, so
                            // the item is reported with a count of 1 and skipped, while its stored
                            // request is kept.
                            if (!notifier.pendingIds.add(auctionId)) {
                                val exception = PrivonorException("duplicate auction ids")
                                notifier.sentryReport.reportErrorEvent(
                                    "FAIL_BURL",
                                    exception,
                                    null,
                                    notifier.buildTrackingParams(1, item)
                                )
                                continue
                            }
                            // Because this call blocks and throws on failure, the id is persisted
                            // and the request removed only after a successful notification.
                            notifier.billingTrackerServiceClient.Notify().executeBlocking(item)
                            (notifier.pendingIds as StringSetStore).persist()
                            notifier.removeRequest(item)
                        } catch (t: Exception) {
                            // Failed notifications are retried; a request is dropped after its third failure.
                            val auctionId = item.tracking.auction.id
                            // Releasing the id from pendingIds lets a later run try this request
                            // again instead of treating it as a duplicate.
                            notifier.pendingIds.remove(auctionId)
                            val prefValues = notifier.sharedPref
                            val counted = prefValues.prefs.getInt(auctionId, 0)
                            Logger.log(
                                "onFailure: failed to call pending burl",
                                4
                            )
                            notifier.sentryReport.reportErrorEvent(
                                "FAIL_PENDING_BURL",
                                t,
                                null,
                                notifier.buildTrackingParams(counted, item)
                            )
                            // The report above uses the count before incrementing. Example: a
                            // stored count of 2 becomes 3, so the request is removed; a stored
                            // count of 0 becomes 1 and is saved under the auction id.
                            val nextCount = counted + 1
                            counter = nextCount
                            if (nextCount >= 3) {
                                notifier.removeRequest(item)
                            } else {
                                notifier.sharedPref.put(auctionId, counter)
                            }
                        }
                    }
                }
            }
            9 -> {
                val activity = b as PrivonorMraidActivity
                activity.updateCountdownUi()
            }
            else -> {
                // Any selector outside 0 to 9 reaches this branch, so such a target must be a
                // VastPlayerActivity.
                val activity = b as VastPlayerActivity
                VastPlayerActivity.resetReadyFlag(activity)
            }
        }
    }
}
