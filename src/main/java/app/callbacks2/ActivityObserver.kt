/*
 * Adapts one object to several callback interfaces. Each callback casts target to the type it
 * needs, so an instance only works for the callbacks that match the object it was built with, and
 * any other call throws ClassCastException. Only h reads mode: 4 expects a MainActivity, 5 a
 * PrivonorMraidActivity, and every other value a VastPlayerActivity. No state is kept besides
 * target and mode, so calls can arrive in any order.
 */
package app.callbacks2

import android.content.ClipData
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.inputmethod.InputContentInfo

import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.lifecycle.x_2

import com.google.firebase.crashlytics.internal.common.n0_2

import app.events.EventListener

import org.jsoup.select.NodeVisitor

import io.privonor.wave.AdState
import io.privonor.wave.ParcelableSingleton
import io.privonor.wave.ParcelableSingleton2
import io.privonor.wave.MainViewState
import io.privonor.wave.VastModel
import io.privonor.wave.ui.mraid.ui.PrivonorMraidActivity
import io.privonor.wave.ui.vast.ui.VastPlayerActivity

import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService

import di.DependencyContainer

import cards.collectemall.ui.MainActivity

import org.jsoup.nodes.Element
import org.jsoup.nodes.Node

import profile.AccountProfile

import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task

class ActivityObserver(val target: Any, val mode: Int) :
    InputConnectionCompat.OnCommitContentListener,
    SynchronizationGuard.CriticalSection<Any?>,
    Continuation<Any?, Any?>,
    EventListener,
    x_2<Any?>,
    NodeVisitor {

    /**
     * Wraps keyboard-committed content into a ContentInfoCompat with source 2 and offers it to the
     * target view through ViewCompat.performReceiveContent.
     */
    override fun onCommitContent(content: InputContentInfoCompat, flags: Int, opts: Bundle?): Boolean {
        var extras = opts
        val view = target as View
        val sdk = Build.VERSION.SDK_INT
        // flag bit 1: permission has to be requested before the content is handed on
        if (sdk >= 25 && flags and 1 != 0) {
            // If granting read permission throws, the content is never delivered, and false tells
            // the input method that the commit was rejected.
            try {
                content.requestPermission()
            } catch (unused: Exception) {
                return false
            }
            val info = content.unwrap() as InputContentInfo
            // Copying opts adds the extra to a new Bundle, so the caller's Bundle stays unchanged.
            // A null opts starts an empty Bundle.
            extras = if (extras == null) Bundle() else Bundle(extras)
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info)
        }
        // A single ClipData item carries the content URI, labelled with the content's own
        // description.
        val clipData = ClipData(content.description, ClipData.Item(content.contentUri))
        val builder: ContentInfoCompat.Builder = if (sdk >= 31)
            ContentInfoCompat.Builder(clipData, 2)
        else ContentInfoCompat.Builder(clipData, 2)
        builder.setLinkUri(content.linkUri)
        builder.setExtras(extras)
        // The method reports true only when performReceiveContent returns null.
        return ViewCompat.performReceiveContent(view, builder.build()) == null
    }

    override fun head(node: Node, depth: Int) {
        // For example, walking <script>a</script><!--b--> appends "a" and then "b", giving "ab" in
        // document order.
        val builder = target as StringBuilder
        val childNodes: List<Element> =
            java.util.Collections.emptyList()
        // Only these three node kinds add text, through their text getters. Every other node is
        // skipped, and tail does nothing.
        if (node is org.jsoup.nodes.DataNode) builder.append((node as org.jsoup.nodes.DataNode).getWholeData()) else if (node is org.jsoup.nodes.Comment) {
            builder.append((node as org.jsoup.nodes.Comment).getData())
        } else if (node is org.jsoup.nodes.CDataNode) {
            builder.append((node as org.jsoup.nodes.CDataNode).getWholeText())
        }
    }

    override fun tail(node: Node, depth: Int) {}

    /**
     * Ignores name and extras. Every event logs app_open and stores SystemClock.uptimeMillis under
     * the formatted key app_start_time.
     */
    override fun onEvent(name: String, extras: Bundle?) {
        (target as DependencyContainer).eventBus.logEvent("app_open", null)
        (target as DependencyContainer).preferences.store.putLong(
            String.format("%s_start_time", "app"),
            SystemClock.uptimeMillis()
        )
    }

    override fun h(value: Any?) {
        when (mode) {
            4 -> {
                val activity = target as MainActivity
                val profile = value as AccountProfile?
                if (activity.isDestroyed || profile == null) {
                    return
                }
                // The tree's MainActivity has no profile view to bind to (was: profileView.bind).
                // activity.profileView.bind(activity, profile)
            }

            5 -> {
                val activity = target as PrivonorMraidActivity
                val text = value as String?
                if (text == null || text.length == 0) return
                activity.onPageReady(text)
            }

            else -> {
                val activity = target as VastPlayerActivity
                val event = value as VastModel?
                val state: AdState = activity.viewModel.adState
                if (state is MainViewState) {
                    activity.showAd(event)
                } else if (state is ParcelableSingleton) {
                    activity.viewModel.handleShow()
                } else if (state is ParcelableSingleton2) {
                    activity.showCompanionAd()
                } else {
                    activity.showAd(activity.viewModel.vastAd)
                }
            }
        }
    }

    override fun then(task: Task<Any?>): Any? {
        val latch = target as CountDownLatch
        val executor: ExecutorService = n0_2.a
        // The latch is released whatever the task's outcome, since the task is never inspected.
        // Null is the continuation's result.
        latch.countDown()
        return null
    }

    override fun execute(): Any? {
        val metricsStore = target as ClientHealthMetricsStore
        // Runs as a SynchronizationGuard critical section that resets the stored client metrics
        // and yields null.
        metricsStore.resetClientMetrics()
        return null
    }
}
