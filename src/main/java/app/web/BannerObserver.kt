/*
 * Adapts one object to sign-in, task, fragment-result, preference-click, web-message and observer
 * callbacks. Each callback casts target to its own expected type, and h also branches on mode.
 * Sign-in results flow through a Task so that failures surface as ApiException before reaching the
 * listener. Web results are turned into javascript: calls on WheelWebViewFragment. Task results
 * are copied into a TaskCompletionSource.
 */
package app.web

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView

import androidx.activity.result.ActivityResult
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.b0_2
import androidx.lifecycle.x_2
import androidx.preference.Preference

import apierror.ApiExceptionFactory

import auth.GoogleSignInHelper

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.firebase.crashlytics.internal.common.n0_2
import com.gallarel.android.ui.base.ConfirmDialogFragment
import com.gallarel.android.ui.web.WheelWebViewFragment
import com.unity3d.services.core.webview.bridge.WebViewBridgeInterface

import dialogs.DialogHelper

import io.privonor.wave.api.shared.placement.v1.PlacementType
import io.privonor.wave.api.shared.reward.v1.Reward
import io.privonor.wave.api.ssp.service.v1.RequestAdResponse
import io.privonor.wave.c4_2
import io.privonor.wave.q4_2
import io.privonor.wave.s1_2
import io.privonor.wave.u1_2
import io.privonor.wave.ui.mraid.ui.PrivonorMraidActivity
import io.privonor.wave.ui.vast.ui.VastPlayerActivity
import io.privonor.wave.v3_2
import io.privonor.wave.w5_2

import java.util.Locale
import java.util.Objects
import java.util.concurrent.ExecutorService

import login.GoogleLoginListener

import persistence.MetricsStore

import res.Strings

import settings.ui.SettingsFragment

import signin.SignInResult

import sync.SynchronizationGuard

import tasks.Task
import tasks.TaskCompletionSource
import tasks.TaskContinuation
import tasks.Tasks

import webmessage.ReplyProxy
import webmessage.WebMessage
import webmessage.WebMessaging

class BannerObserver(val target: Any, val mode: Int) :
    SynchronizationGuard.CriticalSection, TaskContinuation, androidx.activity.result.a_2,
    Preference.d_2, b0_2, WebMessaging.MessageListener, x_2 {
    /**
     * Builds a SignInResult from the returned Intent. A missing Intent, or a missing account,
     * falls back to Status.h, or to the Intent's own status when it has one. A present account
     * uses Status.f.
     */
    override fun a(obj: Any?) {
        val helper = target as GoogleSignInHelper
        val result = obj as ActivityResult?
        Objects.requireNonNull(helper)
        // A null ActivityResult throws here through the non-null assertion.
        val data: Intent? = result!!.b
        val signInResult: SignInResult
        if (data == null) {
            signInResult = SignInResult(null, Status.h)
        } else {
            val status: Status? = data.getParcelableExtra<Status>("googleSignInStatus")
            val googleSignInAccount: GoogleSignInAccount? =
                data.getParcelableExtra<GoogleSignInAccount>("googleSignInAccount")
            signInResult = if (googleSignInAccount == null) {
                SignInResult(null, status ?: Status.h)
            } else {
                SignInResult(googleSignInAccount, Status.f)
            }
        }
        val signedInAccount: GoogleSignInAccount? = signInResult.account
        val task: Task
        // Success needs both a passing status and an account. Otherwise the task carries an
        // exception built from the status, which getResult rethrows below.
        if (signInResult.status.V() && signedInAccount != null) {
            task = Tasks.forResult(signedInAccount)
        } else {
            task = Tasks.forException(ApiExceptionFactory.fromStatus(signInResult.status))
        }
        try {
            val googleSignInAccount2: GoogleSignInAccount? =
                task.getResult(ApiException::class.java) as GoogleSignInAccount?
            if (helper.listener != null) {
                // An account lacking either c or d is reported as a failure even though sign-in
                // succeeded.
                if (googleSignInAccount2!!.c != null && googleSignInAccount2.d != null) {
                    (helper.listener as GoogleLoginListener).onSuccess(googleSignInAccount2)
                } else {
                    (helper.listener as GoogleLoginListener).onFailure("Google sign in failed, account is invalid.")
                }
            }
        } catch (e: ApiException) {
            if (helper.listener != null) {
                // Status code 12501 goes to the host's cancel listener, if one is set, instead of
                // the failure callback. Any other code yields, for example, "Google sign in
                // failed, code: 7". Locale.ENGLISH keeps the digits ASCII.
                if (e.statusCode == 12501) {
                    (helper.listener as GoogleLoginListener).host.cancelListener?.onCancel()
                    return
                }
                (helper.listener as GoogleLoginListener)
                    .onFailure(
                        String.format(
                            Locale.ENGLISH,
                            "Google sign in failed, code: %d",
                            *arrayOf(e.statusCode)
                        )
                    )
            }
        }
    }

    /**
     * Copies the task's outcome into the source. A failed task whose exception is null leaves the
     * source unset.
     */
    override fun then(task: Task): Any? {
        val source = target as TaskCompletionSource
        val executor: ExecutorService = n0_2.a
        if (task.isSuccessful()) {
            source.setResult(task.getResult())
            return null
        }
        if (task.getException() != null) {
            source.setException(task.getException())
        }
        return null
    }

    /**
     * Runs when a fragment result arrives. A missing extra becomes an empty string. For example,
     * channel "wa" with no extra produces javascript:onShareImageClick("wa", "").
     */
    override fun c(requestKey: String, result: Bundle) {
        val fragment = target as WheelWebViewFragment
        Objects.requireNonNull(fragment)
        val channel = result.getString("channel")
        val extra = result.getString("extra")
        if (fragment.context == null || channel == null || fragment.context == null) {
            return
        }
        fragment.evaluateScript(
            String.format(
                "%s(\"%s\", \"%s\")",
                *arrayOf("javascript:onShareImageClick", channel, extra ?: "")
            ), null
        )
    }

    override fun h(value: Any?) {
        when (mode) {
            7 -> {
                val activity = target as PrivonorMraidActivity
                val command = value as v3_2?
                // ordinal lookup through the compiled switch map
                val index: Int = if (command == null) -1 else PrivonorMraidActivity.a_2.`$SwitchMap$io$privonor$wave$v3_2`[command.ordinal]
                // Switch-map index 1 is the only handled command. It reports the current ad
                // response to t.e and then closes the activity. A null command maps to -1 and
                // fails at the assertion in the else branch.
                if (index == 1) {
                    val viewModel: c4_2 = activity.Q()
                    val response: RequestAdResponse? = viewModel.h
                    if (response != null) {
                        viewModel.t.e(response)
                        // The placement type is read from h again after e runs, while the reward
                        // comes from the response captured before the call.
                        val latest: RequestAdResponse? = viewModel.h
                        val type: PlacementType? = latest?.placement?.type
                        if (type == PlacementType.VIDEO_REWARDED) {
                            val tracker: u1_2 = viewModel.t
                            val reward: Reward? = response.placement.reward
                            // For rewarded video, a missing reward passes null to i.
                            // REWARD_DELIVERED is then emitted with the original response.
                            tracker.i(if (reward == null) null else reward.amount)
                            s1_2.b(viewModel.q, q4_2("REWARD_DELIVERED"), response, null, 12)
                        }
                    }
                    // v() and finish() run even when no response was loaded.
                    activity.Q().v()
                    activity.finish()
                } else {
                    val name = command!!.toString()
                    w5_2.d("Not implemented yet $name")
                }
            }

            else -> {
                // The string value is ignored, and only W() is invoked.
                val activity = target as VastPlayerActivity
                val url = value as String?
                activity.W()
            }
        }
    }

    /**
     * Shows a logout confirmation. The key "request_key_logout_confirm" is what a fragment-result
     * listener must match; ResultListener.c handles an is_positive result for a SettingsFragment.
     */
    override fun d(preference: Preference?) {
        val fragment = target as SettingsFragment
        val dialog = ConfirmDialogFragment.newInstance(
            fragment.getString(Strings.dialog_logout_message),
            fragment.getString(Strings.preference_logout),
            "request_key_logout_confirm"
        )
        val parentFragmentManager: FragmentManager = fragment.parentFragmentManager
        DialogHelper.show(dialog, parentFragmentManager, "ConfirmDialogFragment")
    }

    /**
     * Forwards every argument unchanged to the bridge's callback handler.
     */
    override fun onBridgeMessage(
        view: WebView?,
        message: WebMessage?,
        uri: Uri?,
        mainFrame: Boolean,
        replyProxy: ReplyProxy?
    ) {
        (target as WebViewBridgeInterface).onHandleCallback(view, message, uri, mainFrame, replyProxy)
    }

    /**
     * Returns whatever loadMetrics produces, so the caller of the critical section receives the
     * metrics.
     */
    override fun execute(): Any? {
        return (target as MetricsStore).loadMetrics()
    }
}
