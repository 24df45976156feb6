package crashlytics

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.Observer
import androidx.preference.Preference
import com.google.firebase.crashlytics.internal.analytics.BlockingAnalyticsEventLogger
import com.google.firebase.crashlytics.internal.analytics.BreadcrumbAnalyticsEventReceiver
import com.google.firebase.crashlytics.internal.analytics.CrashlyticsOriginAnalyticsEventLogger
import app.download.PermissionDownloader
import app.resources.StringResources
import dialogs.DialogUtils
import com.google.android.datatransport.Transformer
import com.google.firebase.analytics.connector.AnalyticsConnector
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.encoders.json.JsonDataEncoderBuilder
import com.google.firebase.sessions.AutoSessionEventEncoder
import com.gallarel.android.ui.settings.WebEditorDialogFragment
import com.gallarel.android.ui.view.ActionView
import crashreport.CrashReporter
import io.privonor.wave.InstallPromptModel
import io.privonor.wave.api.ssp.service.v1.RequestAdResponse
import io.privonor.wave.ui.vast.ui.VastPlayerActivity
import java.util.concurrent.TimeUnit
import org.jsoup.nodes.TextNode
import org.jsoup.nodes.Node
import org.jsoup.select.NodeVisitor
import settings.ui.SettingsFragment

/**
 * One object implements several unrelated callback interfaces, and each override casts the
 * constructor's delegate to the one type it needs. An instance therefore only serves the callback
 * that matches the delegate it was built with; any other callback fails with a ClassCastException
 * on its first line.
 */
class AdminServerListener(private val delegate: Any) :
    Deferred.DeferredHandler<Any?>,
    Transformer<Any?, Any>,
    Preference.OnPreferenceChangeListener,
    ActionView.OnActionClickListener,
    ActivityResultCallback<Any?>,
    Observer<Any?>,
    NodeVisitor{

    override fun onActivityResult(obj: Any?) {
        val delegate0 =  delegate as PermissionDownloader
        val map = obj as Map<String?, Boolean?>
        // While any required permission is still missing, the code checks whether the system would
        // show a rationale for it; otherwise the pending download is resumed.
        if (!delegate0.hasPermissions()) {
            val permissions = delegate0.requiredPermissions()
            var isRationaleNeeded = false
            for (permission in permissions) {
                // The loop stops at the first permission that warrants a rationale. Both the
                // fragment and each permission entry must be non-null, or the !! operators throw.
                if (delegate0.fragment!!.shouldShowRequestPermissionRationale(permission!!)) {
                    isRationaleNeeded = true
                    break
                }
            }
            // When no permission warrants a rationale, the app's system settings page is opened so
            // the user can grant the permissions there.
            if (!isRationaleNeeded) {
                try {
                    val alertBuilder = delegate0.context as Context
                    val intent = Intent()
                    // The context is not known to be an activity, and starting an activity from a
                    // non-activity context requires FLAG_ACTIVITY_NEW_TASK.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    val uri = Uri.fromParts("package", alertBuilder.packageName, null)
                    intent.data = uri
                    alertBuilder.startActivity(intent)
                } catch (ex: Exception) {
                    CrashReporter.recordException(ex)
                }
                // This toast is shown whether or not the settings screen actually opened.
                DialogUtils.showToast(
                    delegate0.context,
                    StringResources.toast_request_permissions
                )
            }
        } else {
            // The download is resumed only when both the pending URL and the pending file name are
            // non-null; if either is missing, nothing happens.
            val pendingDownloadUrl = delegate0.pendingUrl
            if (pendingDownloadUrl != null) {
                val pendingDownloadFilename = delegate0.pendingFileName
                if (pendingDownloadFilename != null) {
                    delegate0.download(pendingDownloadUrl, pendingDownloadFilename)
                }
            }
        }
    }

    override fun apply(obj: Any?): Any {
        // Firebase's own logger class is internal to firebase-sessions.
        @Suppress("INVISIBLE_REFERENCE")
        val logger = delegate as com.google.firebase.sessions.EventGDTLogger
        // The event is encoded to JSON with the session event encoder configuration, with null
        // fields left out, and the JSON is then returned as UTF-8 bytes. A null input throws at
        // obj!!.
        val encoded = JsonDataEncoderBuilder().configureWith(AutoSessionEventEncoder.CONFIG).ignoreNullValues(true).build().encode(obj!!)
        return encoded.toByteArray(Charsets.UTF_8)
    }

    override fun onPreferenceChange(preference: Preference, obj: Any?): Boolean {
        val delegate0 =  delegate as SettingsFragment
        val newValue = obj as Any?
        if (newValue is String) {
            // The value "custom" is still accepted and stored, but it opens the web editor dialog
            // instead of calling select.
            if ("custom" == newValue) {
                val arguments = Bundle()
                arguments.putString("request_key", "request_key_web_editor")
                val dialogFragment = WebEditorDialogFragment()
                dialogFragment.setArguments(arguments)

                // With cancelable off, the back button and outside touches do not dismiss the
                // dialog.
                dialogFragment.setCancelable(false)
                DialogUtils.showDialog(
                    dialogFragment,
                    delegate0.parentFragmentManager,
                    "WebEditorDialogFragment"
                )
            } else {
                // apiManager must be non-null here, or the !! throws after the preference change
                // has begun.
                delegate0.apiManager!!.select(newValue)
            }
            return true
        }
        return false
    }

    override fun handle(provider: Provider<Any?>) {
        val setup = delegate as CrashlyticsSetup
        Log.isLoggable("FirebaseCrashlytics", 3)
        val connector = provider.get() as AnalyticsConnector
        val bridgeLogger = CrashlyticsOriginAnalyticsEventLogger(connector)
        val listener = CrashlyticsAnalyticsListener()
        // "clx" is tried first, "crash" is the fallback origin
        var handle = connector.registerAnalyticsConnectorListener("clx", listener)
        if (handle == null) {
            Log.isLoggable("FirebaseCrashlytics", 3)
            handle = connector.registerAnalyticsConnectorListener("crash", listener)
        }
        // If neither origin registers, nothing below runs and the setup keeps its earlier
        // sessionStore and eventHandler.
        if (handle != null) {
            Log.isLoggable("FirebaseCrashlytics", 3)
            val forwarder = BreadcrumbAnalyticsEventReceiver()
            val unit = TimeUnit.MILLISECONDS
            // Events logged through this wrapper wait up to 500 milliseconds.
            val latch = BlockingAnalyticsEventLogger(bridgeLogger, 500, unit)
            // The lock on setup covers reading pendingReports and publishing the new receiver and
            // logger together, against other code that synchronizes on the same object.
            synchronized(setup) {
                // Each handler queued in pendingReports is attached to the new receiver before
                // that receiver is published.
                for (handler in setup.pendingReports) {
                    forwarder.registerBreadcrumbHandler(handler)
                }
                listener.breadcrumbReceiver = forwarder
                listener.eventLogger = latch
                setup.sessionStore = forwarder
                setup.eventHandler = latch
            }
        }
    }

    override fun onChanged(obj: Any?) {
        val delegate0 = delegate as VastPlayerActivity
        val data: kotlin.Pair<InstallPromptModel, RequestAdResponse> =
            obj as Pair<InstallPromptModel, RequestAdResponse>
        // The install prompt view from the activity's binding is passed along with the view model
        // and both halves of the pair. A value that is not such a pair fails at the cast above.
        val selectedIndex = delegate0!!.binding.installPrompt
        delegate0!!.setupWebView(
            selectedIndex,
            delegate0.viewModel,
            data!!.first,
            data!!.second
        )
    }

    override fun head(node: Node, depth: Int) {
        val accum = delegate as StringBuilder
        // Only text nodes and br elements add output; all other nodes add nothing, and tail does
        // nothing. For example, visiting <p>a<br>b</p> yields "a\nb".
        if (node is TextNode) accum.append(node.wholeText) else if (node.nameIs("br")) accum.append("\n")
    }

    override fun tail(node: Node, depth: Int) {}

    override fun onActionClick(view: ActionView) {
        // The share sheet shares to the channel of the tapped row.
        (delegate as com.gallarel.android.ui.share.BottomShareDialogFragment).shareToChannel(view.actionBean.channel)
    }

}
