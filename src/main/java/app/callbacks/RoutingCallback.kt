/*
 * Implements a second set of unrelated callback interfaces in one class. Each override casts the
 * shared `target` to the type it needs, and `kind` matters only in onChanged, where 8 selects the
 * ad web activity and any other value selects the VAST player. The handlers record expired event
 * counts from a cursor, copy a Task's outcome into a TaskCompletionSource, store attribution as
 * JSON, report app session length, forward a GAID result and update ad views from posted messages.
 * The handlers share no state beyond the two constructor values.
 */
package app.callbacks

import android.database.Cursor
import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.analytics.FcmTokenHolder
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import app.events.EventListener
import app.events.Events
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.OnAttributionChangedListener
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.crashlytics.internal.common.n0_2
import com.gallarel.android.ui.base.RecyclerViewFragment
import crashreport.CrashReporter
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent as NativeComponent
import di.DependencyContainer
import io.privonor.wave.TrackingEvent
import io.privonor.wave.api.event_tracker.service.v1.TrackRequest
import io.privonor.wave.ui.mraid.ui.PrivonorMraidActivity
import io.privonor.wave.ui.vast.ui.VastPlayerActivity
import java.util.HashMap
import java.util.Objects
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicReference
import org.json.JSONException
import org.json.JSONObject
import com.adjust.sdk.Adjust
import settings.ui.SettingsFragment
import app.profile2.FlagTaskFactory
import app.profile2.GaidFetcher
import app.profile2.VpnEventLogger
import ui.BaseLauncherActivity

class RoutingCallback(val target: Any, val kind: Int) :
    java.util.function.Function<Any?, Any?>, Deferred.DeferredHandler<NativeComponent>, Continuation<Any?, Any?>,
    OnAttributionChangedListener, EventListener, GaidFetcher.AdvertisingIdListener, SwipeRefreshLayout.OnRefreshListener,
    FragmentResultListener, Observer<Any?> {

    override fun apply(input: Any?): Any? {
        // Records the dropped events of each log source as too old.
        val reporter = target as SQLiteEventStore
        val cursor = input as Cursor
        // An empty cursor records nothing. Every row is recorded under the MESSAGE_TOO_OLD reason.
        while (cursor.moveToNext()) {
            val count = cursor.getInt(0)
            reporter.recordLogEventDropped(count.toLong(), LogEventDropped.Reason.MESSAGE_TOO_OLD, cursor.getString(1))
        }
        return null
    }

    @Suppress("UNCHECKED_CAST")
    override fun then(task: Task<Any?>): Any? {
        val completion = target as TaskCompletionSource<Any?>
        val executor: ExecutorService = n0_2.a
        if (task.isSuccessful) {
            completion.setResult(task.result)
        } else if (task.exception != null) {
            completion.setException(task.exception!!)
        }
        return null
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val fragment = target as SettingsFragment
        val isPositive = result.getBoolean("is_positive")
        // Only a positive answer with an attached context acts. The FlagTask is handed to the
        // login manager before the main app is launched with the same context.
        if (fragment.context != null && isPositive && fragment.context != null) {
            val loginManager = fragment.loginManager
            val task = FlagTaskFactory(fragment.context!!, loginManager)
            loginManager.execute(FlagTaskFactory.FlagTask(task))
            fragment.launchMainApp(fragment.context!!)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun handle(provider: Provider<NativeComponent>) {
        val settings = target as AtomicReference<NativeComponent>
        Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)
        // Stores the component the moment the deferred provider resolves, so code reading the
        // reference sees null until then.
        settings.set(provider.get())
    }

    override fun onEvent(event: String, result: Bundle?) {
        val container = target as DependencyContainer
        val preferences = container.preferences

        val startKey = String.format("%s_start_time", "app")
        val startTime = preferences.store.getLong(startKey)

        var duration = 0
        // A stored 0 counts as no start marker, so duration stays 0 and nothing is logged.
        if (startTime != 0L) {
            // Whole seconds, truncated. For example, a start of 10,000 ms and now 75,500 ms give
            // 65. The result is meaningful only if the start was saved with uptimeMillis during
            // the same boot.
            duration = ((SystemClock.uptimeMillis() - startTime) / 1_000L).toInt()

            // Remove the marker so we do not do double reporting
            val beforeStartKey = String.format("%s_start_time", "app")
            // The marker is removed even when the elapsed time rounds to 0, so a session under one
            // second is never reported.
            preferences.store.remove(beforeStartKey)
        }

        // Zero and negative durations are not logged.
        if (duration > 0) {
            @Suppress("UNCHECKED_CAST")
            val parameters = androidx.concurrent.futures.a_2.d("page", "app") as HashMap<String, Any>
            parameters["duration_in_seconds"] = duration
            container.eventBus.logEvent("user_time", parameters)
        }
    }

    override fun onChanged(value: Any?) {
        when (kind) {
            8 -> {
                val activity = target as PrivonorMraidActivity
                val postMessage = value as String?
                if (!postMessage.isNullOrEmpty()) {
                    activity.mraidEngine.evaluateJavascript(postMessage)
                }
            }
            else -> {
                val activity = target as VastPlayerActivity
                val postMessage = value as String?
                if (!postMessage.isNullOrEmpty()) {
                    // Any non-empty message fires every tracking entry of the companion ad, each
                    // as its own TrackingEvent with a single URL and the end-card click location.
                    // With no companion ad, nothing is tracked.
                    activity.viewModel.companionAd?.let { ad ->
                        ad.trackingEvents.let { trackingMap ->
                            for ((eventType, url) in trackingMap) {
                                val trackingEvent = TrackingEvent(eventType, listOf(url))
                                activity.viewModel.trackEvent(trackingEvent, TrackRequest.Extras.Click.Location.ENDCARD)
                            }
                        }
                    }
                }

                // Separately, the message names the companion resource type. HTMLResource whitens
                // the three containers and resumes the web view, StaticResource makes the image
                // holder clickable, and any other message leaves the controls alone.
                if (postMessage == "HTMLResource") {
                    activity.resetControls(activity.webView)
                    activity.binding.adContainer.setBackgroundColor(Color.WHITE)
                    activity.binding.infoLayout.setBackgroundColor(Color.WHITE)
                    activity.binding.bottomContainer.setBackgroundColor(Color.WHITE)
                    activity.webView?.onResume()
                } else if (postMessage == "StaticResource") {
                    activity.binding.adImageHolder.isClickable = true
                    activity.resetControls(activity.binding.adImageHolder)
                }
            }
        }
    }

    override fun onAttributionChanged(attribution: AdjustAttribution?) {
        val tracker = target as FcmTokenHolder
        // Null attribution fields are left out of the stored JSON.
        // `costAmount` is stored as its Double text, for example "1.5".
        attribution?.let {
            val storage = tracker.store
            val trackerToken: String? = it.trackerToken
            val trackerName: String? = it.trackerName
            val network: String? = it.network
            val campaign: String? = it.campaign
            val adgroup: String? = it.adgroup
            val creative: String? = it.creative
            val clickLabel: String? = it.clickLabel
            // Adjust 5 carries no adid on the attribution: it is read with Adjust.getAdid below.
            val costType: String? = it.costType
            val costAmount: String? = it.costAmount?.toDouble()?.toString()
            val costCurrency: String? = it.costCurrency
            val fbInstallReferrer: String? = it.fbInstallReferrer

            val store = JSONObject()
            try {
                store.put("tracker_token", trackerToken)
                store.put("tracker_name", trackerName)
                store.put("network", network)
                store.put("campaign", campaign)
                store.put("adgroup", adgroup)
                store.put("creative", creative)
                store.put("click_label", clickLabel)
                // "adid" is put once Adjust hands it over, below.
                store.put("cost_type", costType)
                store.put("cost_amount", costAmount)
                store.put("cost_currency", costCurrency)
                store.put("fb_install_referrer", fbInstallReferrer)
            } catch (e: JSONException) {
                // A JSON failure is reported, the fields already put are kept, and the adid step
                // still runs.
                CrashReporter.logException(e)
            }
            // The JSON is written only inside this callback, so whatever is saved always includes
            // adid and is saved after the callback returns it. A null adid throws there, and
            // nothing is stored.
            Adjust.getAdid { adid ->
                store.put("adid", Objects.requireNonNull(adid, "Null adid"))
                storage.putString("adjust_attribution", store.toString())
            }
        }
    }

    override fun onGaidResult(gaid: String?) {
        val activity = target as BaseLauncherActivity
        // On a non-null result, the saved gaid is read again from activity.settings instead of
        // being taken from the argument.
        gaid?.let {
            val params = HashMap<String, Any?>()
            params["gaid"] = activity.settings.gaid()

            val logger = VpnEventLogger(activity, activity.eventBus)
            logger.saveParams(params)
        }

        // Dispatched whether the gaid is null or not. DispatchingCallback.onEvent answers this
        // event by reloading the current URL.
        Events.dispatch("on_get_gaid_result")
    }

    override fun onRefresh() {
        // Refreshing does nothing here.
        target as RecyclerViewFragment
    }
}
