/*
 * Implements several unrelated callback interfaces in one class. Each override casts the shared
 * `target` to the one type it works on, so an instance built around the wrong target fails with
 * ClassCastException at the first line of the method that is called. `kind` is read only by
 * onChanged: 6 selects the ad web activity branch and any other value selects the VAST player
 * branch. The handlers forward a breadcrumb handler, record dropped-event counts from a cursor,
 * start or cancel Google sign-in after a dialog, switch servers from a preference, log
 * integrity-token failures and react to web fragment events. Nothing is shared between handlers
 * except the two constructor values.
 */
package app.callbacks

import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.Observer
import androidx.preference.Preference
import app.analytics.AppComponents
import app.dialog.SessionPresenter
import app.events.EventListener
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.tasks.OnFailureListener
import com.gallarel.android.ui.settings.ServerEditorDialogFragment
import com.gallarel.android.ui.web.WheelWebViewFragment
import com.google.firebase.crashlytics.AnalyticsDeferredProxy
import dialogs.DialogUtils
import integrity.IntegrityTokenHost
import intents.SignInIntentFactory
import io.privonor.wave.h5_2
import io.privonor.wave.ui.mraid.ui.PrivonorMraidActivity
import io.privonor.wave.ui.vast.ui.VastPlayerActivity
import java.util.HashMap
import java.util.Locale
import settings.ui.SettingsFragment
import signin.GoogleSignInHandler

/**
 * Both values are fixed at construction, so one instance stays bound to one target and one branch
 * choice for its whole life.
 */
class DispatchingCallback(val target: Any, val kind: Int) :
    BreadcrumbSource, FragmentResultListener, OnFailureListener, Preference.OnPreferenceChangeListener,
    EventListener, Observer<Any?> {

    override fun registerBreadcrumbHandler(unsentReport: BreadcrumbHandler?) {
        val logger = target as AnalyticsDeferredProxy
        // Checking the store and registering happen under the logger's lock, so a store swap
        // cannot fall between the two steps. The report is registered in every case. It is also
        // kept in the proxy's handler list only while the store is a DisabledBreadcrumbSource.
        // Crashlytics keeps the store and the list private; its deferred source does both steps.
        logger.deferredBreadcrumbSource.registerBreadcrumbHandler(unsentReport)
    }

    /**
     * Column 0 is the dropped count and column 1 the value passed along with it. Each row is
     * recorded as MAX_RETRIES_REACHED. The result is always null. (SQLiteEventStore.Function,
     * which this body has the shape of, is package-private in datatransport.)
     */
    fun apply(input: Any?): Any? {
        val reporter = target as SQLiteEventStore
        val cursor = input as Cursor
        // A new cursor sits before its first row, so the loop reads every row. An empty cursor
        // records nothing and still returns null.
        while (cursor.moveToNext()) {
            // The count is read as Int and then widened to Long; for example, a stored 3 becomes
            // recordLogEventDropped(3L, ...).
            val count = cursor.getInt(0)
            val value = cursor.getString(1)
            reporter.recordLogEventDropped(count.toLong(), LogEventDropped.Reason.MAX_RETRIES_REACHED, value)
        }
        return null
    }

    /**
     * A missing is_positive key reads as false, so only an explicit positive answer starts
     * sign-in. Every other result takes the cancel path.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val presenter = target as SessionPresenter
        if (result.getBoolean("is_positive")) {
            val helper = presenter.helper
            // Copies the presenter's current listener onto the helper before anything is launched.
            helper.listener = presenter.listener
            val builder = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            builder.requestEmail()
            builder.requestId()
            // Email, account id and an ID token for the server client id from app config are
            // requested on top of the default sign-in options.
            builder.requestIdToken(AppComponents.getInstance().config.googleSignInServerClientId)
            val options = builder.build()
            val client = GoogleSignIn.getClient(helper.activity, options)
            val launcher = helper.signInLauncher
            val context = client.applicationContext
            val type = client.implementationType()
            // The intent choice works on type - 1. Type 3 gives index 2 and the APPAUTH_SIGN_IN
            // action, type 4 gives index 3 and an intent with no action set here, and any other
            // nonzero type gets the NO_IMPL action. Type 0 throws before any intent is built.
            val index = type - 1
            if (type == 0) {
                throw NullPointerException()
            }
            // Builds the sign-in intent for the client's implementation type.
            val intent: Intent
            if (index != 2) {
                if (index != 3) {
                    val clientOptions = client.signInOptions
                    SignInIntentFactory.logger.d("getNoImplementationSignInIntent()")
                    intent = SignInIntentFactory.create(context, clientOptions)
                    intent.action = "com.google.android.gms.auth.NO_IMPL"
                } else {
                    intent = SignInIntentFactory.create(context, client.signInOptions)
                }
            } else {
                val clientOptions = client.signInOptions
                SignInIntentFactory.logger.d("getFallbackSignInIntent()")
                intent = SignInIntentFactory.create(context, clientOptions)
                intent.action = "com.google.android.gms.auth.APPAUTH_SIGN_IN"
            }
            // Launching goes through the helper's registered launcher, so the activity result is
            // delivered to that launcher and not to this method.
            launcher.launch(intent)
        } else {
            val listener = presenter.listener
            // If the handler's flow listener is null, the cancel is dropped without any notice.
            if (listener != null) {
                (listener as GoogleSignInHandler).flow.listener?.onCancel()
            }
        }
    }

    /**
     * Returning true lets the preference keep the new value, and this includes "custom". A
     * non-String value returns false and changes nothing.
     */
    override fun onPreferenceChange(preference: Preference, value: Any?): Boolean {
        val fragment = target as SettingsFragment
        if (value is String) {
            // "custom" opens a server editor dialog that cannot be dismissed, with
            // request_key_server_editor passed under request_key. Any other string goes straight
            // to switchServer.
            if ("custom" == value) {
                val result = Bundle().apply {
                    putString("request_key", "request_key_server_editor")
                }
                val dialog = ServerEditorDialogFragment()
                dialog.arguments = result
                dialog.isCancelable = false
                val manager = fragment.parentFragmentManager
                DialogUtils.show(dialog, manager, "ServerEditorDialogFragment")
            } else {
                fragment.apiManager.switchServer(value)
            }
            return true
        }
        return false
    }

    override fun onFailure(exception: Exception) {
        val reporter = target as IntegrityTokenHost
        // A null message is logged as "Unknown". The event also carries the fixed flow step and
        // the device gaid.
        val reason = exception.message ?: "Unknown"
        val event = HashMap<String, Any?>().apply {
            put("flow_step", "prepare_integrity_token_failure")
            put("message", reason)
            put("gaid", reporter.deviceInfo.gaid())
        }
        reporter.analytics.logEvent("integrity_event", event)
    }

    override fun onChanged(value: Any?) {
        when (kind) {
            6 -> {
                val activity = target as PrivonorMraidActivity
                // The loading indicator is hidden before the countdown starts.
                activity.binding.webProgressLoading.visibility = View.GONE
                activity.startCountdown()
            }
            else -> {
                val activity = target as VastPlayerActivity
                val metrics = activity.resources.displayMetrics
                // The screen rect always starts at 0,0 and uses the full display size in pixels,
                // for example 0,0,1080,2340.
                activity.viewModel.metrics.updateViewRect("screen", 0, 0, metrics.widthPixels, metrics.heightPixels)
                // Measuring happens only while the engine holds a web view. Without one, this
                // branch stops after the screen rect update.
                activity.mraidEngineRef.webView?.let { v ->
                    activity.measureView(v, h5_2(activity, v))
                }
            }
        }
    }

    override fun onEvent(event: String, result: Bundle?) {
        val fragment = target as WheelWebViewFragment
        // Other event names, and a login success that arrives with a null bundle, are ignored.
        when {
            "on_get_gaid_result" == event -> {
                fragment.loadUrl(fragment.currentUrl)
            }
            "on_login_succeeded" == event && result != null -> {
                // The current URL is reloaded before the login script runs.
                fragment.loadUrl(fragment.currentUrl)
                // Send required values to JS function
                val placementId = result.getString("placement")
                val accountId = result.getLong("account_id")
                val token = result.getString("token")
                // For example, placement "p1", account 42 and token "t" give
                // javascript:onLoginSuccess("p1", 42, "t"). Locale.ENGLISH keeps %d in ASCII
                // digits, a missing account_id reads as 0, and a missing string prints as null.
                val method = String.format(
                    Locale.ENGLISH, "%s(\"%s\", %d, \"%s\")", "javascript:onLoginSuccess",
                    placementId, accountId, token
                )
                // The null callback means the script's return value is not read.
                fragment.evaluateScript(method, null)
            }
        }
    }
}
