/*
 * Adapts one object to several callback interfaces, casting target in each callback to the type it
 * needs, so an instance serves only the callback that matches its target. The callbacks clear
 * dropped-event rows, delete a sent crash report file, detect non-blank text in a jsoup tree and
 * schedule work for active contexts. They also feed ad activities, pass an advertising ID to a web
 * page, log out from a confirm result, reload a page and forward bundles. Only h reads mode: 8
 * sets up an install prompt, and any other value runs script.
 */
package app.web

import app.profile2.GaidFetcher

import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.webkit.WebView

import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.x_2
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.gallarel.android.ui.web.WebViewFragment
import com.gallarel.android.ui.web.WheelWebViewFragment

import com.google.android.datatransport.runtime.TransportContext

import app.events.Events

import forwarding.BundleForwarder

import io.privonor.wave.api.ssp.service.v1.RequestAdResponse
import io.privonor.wave.InstallPromptModel
import io.privonor.wave.SecondaryViewModel
import io.privonor.wave.ui.mraid.ui.PrivonorMraidActivity
import io.privonor.wave.ui.vast.ui.VastPlayerActivity

import java.io.File
import java.util.Objects
import java.util.concurrent.atomic.AtomicBoolean

import messaging.BundleReceiver

import org.jsoup.nodes.Element
import org.jsoup.nodes.Node
import org.jsoup.nodes.TextNode
import org.jsoup.select.NodeFilter

import persistence.SqliteEventStore

import settings.ui.SettingsFragment

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task

class ResultListener(val target: Any, val mode: Int) :
    SynchronizationGuard.CriticalSection<Any?>, SqliteEventStore.DbFunction, BundleReceiver,
    Continuation<Any?, Any?>, FragmentResultListener,
    SwipeRefreshLayout.OnRefreshListener, GaidFetcher.AdvertisingIdListener, x_2<Any?>,
    NodeFilter {
    /**
     * Deletes all dropped-event rows first, then sets last_metrics_upload_ms to the store's clock
     * time. A time of 1700 yields UPDATE global_log_event_state SET last_metrics_upload_ms=1700.
     * Returns null.
     */
    override fun apply(obj: Any?): Any? {
        val store = target as SqliteEventStore
        val database = obj as SQLiteDatabase?
        Objects.requireNonNull(store)
        database!!.compileStatement("DELETE FROM log_event_dropped")
            .execute()
        database.compileStatement(
            "UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime()
        ).execute()
        return null
    }

    override fun then(task: Task<Any?>): Any? {
        Objects.requireNonNull(target as SessionReportingCoordinator)
        // A successful task has its report file deleted and yields true even if the delete fails.
        // A failed task yields false.
        if (task.isSuccessful()) {
            val report: CrashlyticsReportWithSessionId = task.getResult() as CrashlyticsReportWithSessionId
            report.getSessionId()
            Log.isLoggable("FirebaseCrashlytics", 3)
            val file: File = report.getReportFile()
            if (file.delete()) {
                file.getPath()
                Log.isLoggable("FirebaseCrashlytics", 3)
            } else {
                file.getPath()
            }
            return true
        }
        task.getException()
        return false
    }

    override fun head(node: Node, depth: Int): NodeFilter.FilterResult {
        val found = target as AtomicBoolean
        val childNodes: List<Element> =
            java.util.Collections.emptyList()
        // Non-text nodes and blank text nodes let the walk continue. For <p> </p><p>x</p>, the
        // blank " " is passed over, then "x" sets the flag and stops traversal.
        if (!(node is TextNode) || (node as TextNode?)!!
                .isBlank()
        ) return NodeFilter.FilterResult.CONTINUE
        found.set(true)
        return NodeFilter.FilterResult.STOP
    }

    override fun tail(node: Node, depth: Int): NodeFilter.FilterResult {
        // tail never stops the walk, so only head decides when traversal ends.
        return NodeFilter.FilterResult.CONTINUE
    }

    override fun execute(): Any? {
        val initializer = target as WorkInitializer
        // Every active context loaded from the event store is scheduled, each with the value 1.
        // Returns null.
        val it = initializer.eventStore.loadActiveContexts().iterator()
        while (it.hasNext()) {
            initializer.workScheduler.schedule(it.next() as TransportContext, 1)
        }
        return null
    }

    override fun h(value: Any?) {
        when (mode) {
            8 -> {
                val activity = target as PrivonorMraidActivity
                // Mode 8 expects a Pair of install prompt model and ad response. Both are passed
                // to setupWebView along with the install prompt web view and the view model.
                @Suppress("UNCHECKED_CAST") val p = value as Pair<InstallPromptModel, RequestAdResponse>
                val installPrompt: WebView = activity.binding.installPrompt
                val viewModel: SecondaryViewModel = activity.viewModel
                activity.setupWebView(installPrompt, viewModel, p.first, p.second)
            }

            else -> {
                val activity = target as VastPlayerActivity
                val s = value as String?
                if (s == null || s.length == 0) return
                activity.mraidEngineRef.evaluateJavascript(s)
            }
        }
    }

    override fun onGaidResult(advertisingId: String?) {
        val fragment: WebViewFragment = target as WheelWebViewFragment
        Objects.requireNonNull(fragment)
        // For ID abc, the script is javascript:onFetchGAIDResult("abc"), and a null ID is
        // formatted as the text null. The event is dispatched after evaluateScript is called.
        fragment.evaluateScript(
            String.format(
                "%s(\"%s\")",
                *arrayOf("javascript:onFetchGAIDResult", advertisingId)
            ), null
        )
        Events.dispatch("on_get_gaid_result")
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val fragment = target as SettingsFragment
        Objects.requireNonNull(fragment)
        val positive = result.getBoolean("is_positive")
        // Logs out only when the fragment is attached and the result carries is_positive true. The
        // flag defaults to false when absent.
        if (fragment.context != null && positive) {
            fragment.session.logout("custom")
        }
    }

    override fun onRefresh() {
        val fragment = target as WebViewFragment
        // Reloads only when the fragment is attached and currentUrl is neither null nor empty.
        if (fragment.context == null || TextUtils.isEmpty(fragment.currentUrl)) return
        fragment.loadUrl(fragment.currentUrl)
    }

    override fun onEvent(bundle: Bundle?) {
        (target as BundleForwarder).receiver.onEvent(bundle)
    }
}
