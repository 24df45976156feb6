/*
 * Adapts one object to several callback interfaces, with each callback casting target to the type
 * it needs, so an instance serves only the callback that matches its target. The callbacks group
 * event metadata rows from a database cursor, run a share-text script, open a debug editor dialog
 * and refresh the account profile from preferences. They also open URLs for ad activities, forward
 * bridge invocations and clean up an event store. Only h reads mode: 7 opens a URL from a
 * PrivonorMraidActivity, and every other value opens one from a VastPlayerActivity with error
 * reporting.
 */
package app.web

import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.webkit.WebView

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.a0_2
import androidx.lifecycle.x_2
import androidx.preference.Preference

import com.gallarel.android.ui.settings.DebugWebEditorDialogFragment
import com.gallarel.android.ui.web.WheelWebViewFragment
import com.unity3d.services.core.webview.bridge.WebViewBridgeInterface

import dialogs.DialogUtils

import app.events.EventListener

import io.privonor.wave.PrivonorException
import io.privonor.wave.Telemetry
import io.privonor.wave.ui.mraid.ui.PrivonorMraidActivity
import io.privonor.wave.ui.vast.ui.VastPlayerActivity

import java.util.Objects

import cards.collectemall.ui.MainActivity

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import persistence.SqliteEventStore

import profile.AccountProfile
import profile.SimpleAccountProfile

import settings.ui.SettingsFragment

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard

import webmessage.ReplyProxy
import webmessage.WebMessage
import webmessage.WebMessaging

class DebugPreferenceListener(val target: Any, val mode: Int) :
    SqliteEventStore.DbFunction,
    SynchronizationGuard.CriticalSection<Any?>, EventListener, Preference.OnPreferenceClickListener,
    FragmentResultListener, WebMessaging.MessageListener, x_2<Any?> {
    /**
     * Reads the cursor to its end and groups rows by the id in column 0, adding an entry built
     * from columns 1 and 2. For rows (5,a,x), (5,b,y), (6,a,x), the map gets 5 → {a/x, b/y} and 6
     * → {a/x}. The result lives in the map: null is returned and the cursor is not closed here.
     */
    override fun apply(obj: Any?): Any? {
        val metadata = target as MutableMap<Long, MutableSet<SqliteEventStore.MetadataEntry>?>
        val cursor = obj as Cursor?
        while (cursor!!.moveToNext()) {
            val id = cursor.getLong(0)
            var set = metadata[id]
            // A set is created on an id's first row and stored, so later rows with the same id add
            // to it. Ids already in the map keep their earlier entries.
            if (set == null) {
                set = HashSet()
                metadata[id] = set
            }
            set.add(SqliteEventStore.MetadataEntry(cursor.getString(1), cursor.getString(2)))
        }
        return null
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val fragment = target as WheelWebViewFragment
        Objects.requireNonNull(fragment)
        val channel = result.getString("channel")
        // No script runs without an attached context or a channel. For channel sms, the script is
        // javascript:onShareTextClick("sms").
        if (fragment.context == null || channel == null || fragment.context == null) return
        fragment.evaluateScript(
            String.format(
                "%s(\"%s\")",
                *arrayOf("javascript:onShareTextClick", channel)
            ), null
        )
    }

    override fun onPreferenceClick(preference: Preference): Boolean {
        val fragment = target as SettingsFragment
        Objects.requireNonNull(fragment)
        val debugWebEditorDialogFragment: androidx.fragment.app.DialogFragment = DebugWebEditorDialogFragment()
        // The dialog is non-cancelable, so back presses and outside touches do not dismiss the
        // editor. Returning true marks the click as handled.
        debugWebEditorDialogFragment.setCancelable(false)
        val parentFragmentManager: FragmentManager = fragment.parentFragmentManager
        DialogUtils.show(
            debugWebEditorDialogFragment,
            parentFragmentManager,
            "DebugWebEditorDialogFragment"
        )
        return true
    }

    override fun onEvent(str: String, bundle: Bundle?) {
        val activity = target as MainActivity
        Objects.requireNonNull(activity)
        // Only this event name is handled; any other name does nothing.
        if ("on_get_account_profile_result" == str) {
            if (!activity.isDestroyed && activity.preferences.get("tab_mode") != null) {
                activity.preferences.get("tab_mode").equals(null)
            }
            // A profile is built only when the activity is not destroyed and both a stored id and
            // a stored name exist.
            if (!activity.isDestroyed && activity.preferences.profileId() != null && activity.preferences.profileName() != null) {
                val id = activity.preferences.profileId()
                val name = activity.preferences.profileName()
                val profile: AccountProfile = SimpleAccountProfile(id, name)
                // The LiveData is posted only when the new profile differs from its current value,
                // so an equal profile does not re-notify observers. postValue delivers the value
                // on the main thread later.
                if (profile != activity.viewModel.profile.value as AccountProfile?) {
                    activity.viewModel.profile.postValue(profile)
                }
            }
        }
    }

    override fun h(value: Any?) {
        when (mode) {
            7 -> {
                val activity = target as PrivonorMraidActivity
                val url = value as String?
                if (url == null || url.length == 0) return
                Telemetry.ActivityUtils.openUrl(activity, url)
            }

            else -> {
                val activity = target as VastPlayerActivity
                // This branch casts to a non-null String, so a null value throws here.
                val url = value as String
                // a delayed callback is posted whichever way the launch attempt ends
                try {
                    try {
                        // A false result from openUrl pauses playback and reports UNABLE_TO_LAUNCH_URL
                        // with the URL. An Exception pauses, reports through reportException and returns early.
                        // Any other Throwable is rethrown after its own callback is posted. Every
                        // path posts a callback 600 ms later on the main looper.
                        if (!Telemetry.ActivityUtils.openUrl(activity, url)) {
                            activity.pausePlayback()
                            activity.viewModel.reportErrorEvent(
                                "UNABLE_TO_LAUNCH_URL",
                                PrivonorException("unable to resolve intent"),
                                activity.viewModel.adResponse,
                                mapOf(Pair("privonor.url", url))
                            )
                        }
                    } catch (e: Exception) {
                        activity.pausePlayback()
                        activity.viewModel.reportException(e, activity.viewModel.adResponse, url)
                        Handler(Looper.getMainLooper()).postDelayed(androidx.profileinstaller.j_2(activity, 8), 600L)
                        return
                    }
                } catch (e: Throwable) {
                    Handler(Looper.getMainLooper()).postDelayed(a0_2(activity, 5), 600L)
                    throw e
                }
                Handler(Looper.getMainLooper()).postDelayed(androidx.activity.m_2(activity, 10), 600L)
            }
        }
    }

    override fun onBridgeMessage(
        view: WebView?,
        message: WebMessage?,
        uri: Uri?,
        mainFrame: Boolean,
        replyProxy: ReplyProxy?
    ) {
        (target as WebViewBridgeInterface).onHandleInvocation(
            view,
            message,
            uri,
            mainFrame,
            replyProxy
        )
    }

    /**
     * Runs as a critical section and returns whatever cleanUp returns.
     */
    override fun execute(): Any? {
        return (target as EventStore).cleanUp()
    }
}
