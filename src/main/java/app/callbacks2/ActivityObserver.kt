/*
 * Adapts one object to many callback interfaces. Each callback casts the constructor's target to
 * the type that callback expects, and h also branches on mode. The callbacks do the following:
 * commitContent turns committed keyboard content into a ClipData payload for a View; onEnter
 * collects node text into a StringBuilder; onEvent records an app-open event and a start
 * timestamp; then releases a CountDownLatch; execute resets an Uploader's metrics store. A
 * callback fires a ClassCastException when target is not the type it expects.
 */
package app.callbacks2

import android.content.ClipData
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.inputmethod.InputContentInfo

import androidx.core.view.b0_2
import androidx.lifecycle.x_2

import com.google.firebase.crashlytics.internal.common.n0_2

import app.events.EventListener

import html.NodeCallback

import io.privonor.wave.h3_2
import io.privonor.wave.o3_2
import io.privonor.wave.p3_2
import io.privonor.wave.q3_2
import io.privonor.wave.u4_2
import io.privonor.wave.ui.mraid.ui.PrivonorMraidActivity
import io.privonor.wave.ui.vast.ui.VastPlayerActivity

import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService

import di.DependencyContainer

import main.MainActivity

import org.jsoup.nodes.Element
import org.jsoup.nodes.i_2

import profile.AccountProfile

import scheduling.Uploader

import sync.SynchronizationGuard

import tasks.Task
import tasks.TaskContinuation

class ActivityObserver(val target: Any, val mode: Int) :
    CommitContentListener,
    SynchronizationGuard.CriticalSection,
    TaskContinuation,
    EventListener,
    x_2,
    NodeCallback {

    /**
     * Returns false if the permission request throws. Otherwise it returns true only when b0_2.q
     * returns null for the built payload.
     */
    override fun commitContent(content: InputContent, flags: Int, opts: Bundle?): Boolean {
        var extras = opts
        val view = target as View
        val sdk = Build.VERSION.SDK_INT
        // flag bit 1: permission has to be requested before the content is handed on
        if (sdk >= 25 && flags and 1 != 0) {
            try {
                content.impl.requestPermission()
            } catch (unused: Exception) {
                return false
            }
            val info = content.impl.unwrap() as InputContentInfo
            // Copies the caller's Bundle before adding the content info, so the caller's instance
            // is left unchanged. A null Bundle gets a fresh one.
            extras = if (extras == null) Bundle() else Bundle(extras)
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info)
        }
        val clipData = ClipData(content.impl.description, ClipData.Item(content.impl.contentUri()))
        // SDK 31 and above use a different builder class. Both builders get the same clip and the
        // same second argument.
        val builder: androidx.core.view.c_2.b_2 = if (sdk >= 31)
            androidx.core.view.c_2.a_2(clipData, 2)
        else androidx.core.view.c_2.c_3(clipData, 2)
        builder.a(content.impl.linkUri())
        builder.setExtras(extras)
        return b0_2.q(view, builder.build()) == null
    }

    override fun onEnter(node: i_2?, depth: Int) {
        val builder = target as StringBuilder
        val childNodes: List<Element> =
            Element.h
        // Only these three node kinds contribute text, and every other node is ignored.
        if (node is org.jsoup.nodes.e_2) builder.append((node as org.jsoup.nodes.e_2).M()) else if (node is org.jsoup.nodes.d_2) {
            builder.append((node as org.jsoup.nodes.d_2).M())
        } else if (node is org.jsoup.nodes.c_2) {
            builder.append((node as org.jsoup.nodes.c_2).M())
        }
    }

    override fun onExit(node: i_2?, depth: Int) {}

    /**
     * Ignores its name and extras. The key formats to "app_start_time" and stores uptime in
     * milliseconds since boot, which excludes deep sleep.
     */
    override fun onEvent(name: String?, extras: Bundle?) {
        (target as DependencyContainer).eventBus.logEvent("app_open", null)
        (target as DependencyContainer).preferences.store.putLong(
            String.format("%s_start_time", "app"),
            SystemClock.uptimeMillis()
        )
    }

    /**
     * Mode 4 targets MainActivity, mode 5 targets PrivonorMraidActivity, and every other mode
     * targets VastPlayerActivity.
     */
    override fun h(value: Any?) {
        when (mode) {
            4 -> {
                val activity = target as MainActivity
                val profile = value as AccountProfile?
                if (activity.isDestroyed || profile == null) {
                    return
                }
                activity.profileView.bind(activity, profile)
            }

            5 -> {
                val activity = target as PrivonorMraidActivity
                val text = value as String?
                if (text == null || text.length == 0) return
                activity.N(text)
            }

            else -> {
                val activity = target as VastPlayerActivity
                val event = value as u4_2?
                val state: h3_2 = activity.U().j
                if (state is q3_2) {
                    activity.N(event)
                } else if (state is o3_2) {
                    activity.U().E()
                } else if (state is p3_2) {
                    activity.X()
                } else {
                    activity.N(activity.U().x)
                }
            }
        }
    }

    /**
     * The latch is counted down whether the task succeeded or failed. The task itself is never
     * inspected.
     */
    override fun then(task: Task): Any? {
        val latch = target as CountDownLatch
        val executor: ExecutorService = n0_2.a
        latch.countDown()
        return null
    }

    override fun execute(): Any? {
        val uploader = target as Uploader
        uploader.metricsStore.reset()
        return null
    }
}
