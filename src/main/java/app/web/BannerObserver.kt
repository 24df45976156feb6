/*
 * Adapts one object to several callback interfaces, casting target to whatever the invoked
 * callback needs, so each instance only serves the callback that matches its target. The callbacks
 * finish a Google sign-in from an activity result, copy a finished Task into a
 * TaskCompletionSource, and run a share script in a web fragment. They also open a logout
 * confirmation, forward web bridge messages and load client metrics. Only onChanged reads mode: 7
 * handles bridge commands for a PrivonorMraidActivity, and every other value pauses a
 * VastPlayerActivity.
 */
package app.web

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView

import androidx.activity.result.ActivityResult
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.Observer
import androidx.preference.Preference

import com.google.android.gms.common.internal.ApiExceptionUtil

import signup.ViewHelper

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.firebase.crashlytics.internal.common.n0_2
import com.gallarel.android.ui.base.ConfirmDialogFragment
import com.gallarel.android.ui.web.WheelWebViewFragment
import com.unity3d.services.core.webview.bridge.WebViewBridgeInterface

import dialogs.DialogUtils

import io.privonor.wave.api.shared.placement.v1.PlacementType
import io.privonor.wave.api.shared.reward.v1.Reward
import io.privonor.wave.api.ssp.service.v1.RequestAdResponse
import io.privonor.wave.SecondaryViewModel
import io.privonor.wave.TrackingEvent
import io.privonor.wave.AdListenerRegistry
import io.privonor.wave.ui.mraid.ui.PrivonorMraidActivity
import io.privonor.wave.ui.vast.ui.VastPlayerActivity
import io.privonor.wave.BridgeMethod
import io.privonor.wave.Logger

import java.util.Locale
import java.util.Objects
import java.util.concurrent.ExecutorService

import signin.GoogleSignInHandler

import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore

import app.resources.StringResources

import settings.ui.SettingsFragment

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks

import webmessage.ReplyProxy
import webmessage.WebMessage
import webmessage.WebMessaging

/**
 * target and mode are fixed at construction, and which of them a call reads depends only on the
 * callback invoked.
 */
class BannerObserver(val target: Any, val mode: Int) :
    SynchronizationGuard.CriticalSection<Any?>, Continuation<Any?, Any?>, androidx.activity.result.ActivityResultCallback<Any?>,
    Preference.OnPreferenceClickListener, FragmentResultListener, WebMessaging.MessageListener, Observer<Any?> {
    /**
     * The sign-in result is rebuilt from the returned intent. With no data, there is no account
     * and the status is RESULT_INTERNAL_ERROR. With an account present, the status is RESULT_SUCCESS
     * whatever status extra came back. With no account, the status extra is used, falling back to
     * RESULT_INTERNAL_ERROR.
     */
    override fun onActivityResult(obj: Any?) {
        val helper = target as ViewHelper
        val result = obj as ActivityResult?
        Objects.requireNonNull(helper)
        val data: Intent? = result!!.data
        val signInResult: GoogleSignInResult
        if (data == null) {
            signInResult = GoogleSignInResult(null, Status.RESULT_INTERNAL_ERROR)
        } else {
            val status: Status? = data.getParcelableExtra<Status>("googleSignInStatus")
            val googleSignInAccount: GoogleSignInAccount? =
                data.getParcelableExtra<GoogleSignInAccount>("googleSignInAccount")
            signInResult = if (googleSignInAccount == null) {
                GoogleSignInResult(null, status ?: Status.RESULT_INTERNAL_ERROR)
            } else {
                GoogleSignInResult(googleSignInAccount, Status.RESULT_SUCCESS)
            }
        }
        val signedInAccount: GoogleSignInAccount? = signInResult.signInAccount
        val task: Task<GoogleSignInAccount>
        // A successful status alone is not enough: the task succeeds only when an account is
        // present. Otherwise the status becomes an ApiException, so both outcomes go through
        // getResult below.
        if (signInResult.status.isSuccess() && signedInAccount != null) {
            task = Tasks.forResult(signedInAccount)
        } else {
            task = Tasks.forException(ApiExceptionUtil.fromStatus(signInResult.status))
        }
        try {
            // getResult rethrows a failed task's ApiException, which sends it to the catch block.
            val googleSignInAccount2: GoogleSignInAccount? =
                task.getResult(ApiException::class.java)
            // With no listener set, neither success nor error is reported.
            if (helper.listener != null) {
                // An account counts as valid only when both the ID token and the email are non-null.
                if (googleSignInAccount2!!.idToken != null && googleSignInAccount2.email != null) {
                    (helper.listener as GoogleSignInHandler).onAccountFetched(googleSignInAccount2)
                } else {
                    (helper.listener as GoogleSignInHandler).onSignInError("Google sign in failed, account is invalid.")
                }
            }
        } catch (e: ApiException) {
            if (helper.listener != null) {
                // Status 12501 goes to the flow listener's onCancel instead of onSignInError. If
                // that listener is null, nothing is reported.
                if (e.statusCode == 12501) {
                    (helper.listener as GoogleSignInHandler).flow.listener?.onCancel()
                    return
                }
                (helper.listener as GoogleSignInHandler)
                    .onSignInError(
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
     * Copies the task's outcome into the source: the result on success and the exception on
     * failure. A failed task with a null exception, as a cancelled Task has, leaves the source
     * incomplete. Always returns null.
     */
    override fun then(task: Task<Any?>): Any? {
        val source = target as TaskCompletionSource<Any?>
        val executor: ExecutorService = n0_2.a
        if (task.isSuccessful()) {
            source.setResult(task.getResult())
            return null
        }
        if (task.getException() != null) {
            source.setException(task.getException()!!)
        }
        return null
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val fragment = target as WheelWebViewFragment
        Objects.requireNonNull(fragment)
        val channel = result.getString("channel")
        val extra = result.getString("extra")
        // No script runs without an attached context or a channel, and a missing extra becomes an
        // empty string.
        if (fragment.context == null || channel == null || fragment.context == null) {
            return
        }
        // For channel line and extra x, the script is javascript:onShareImageClick("line", "x").
        fragment.evaluateScript(
            String.format(
                "%s(\"%s\", \"%s\")",
                *arrayOf("javascript:onShareImageClick", channel, extra ?: "")
            ), null
        )
    }

    override fun onChanged(value: Any?) {
        when (mode) {
            7 -> {
                val activity = target as PrivonorMraidActivity
                val command = value as BridgeMethod?
                // CLOSE is case 1 of the compiled switch
                val index: Int = if (command == null) -1 else if (command == BridgeMethod.CLOSE) 1 else 0
                // Only CLOSE does any work. Every other command is just logged as not implemented.
                if (index == 1) {
                    val viewModel: SecondaryViewModel = activity.viewModel
                    val response: RequestAdResponse? = viewModel.adResponse
                    // With no stored response, the dispatch and reward steps are skipped, but the
                    // timer is still cancelled and the activity finished.
                    if (response != null) {
                        viewModel.notifyRepository.dispatchAdResponse(response)
                        // The placement type is read from adResponse after dispatchAdResponse has run, while the
                        // reward is taken from the response captured before it.
                        val latest: RequestAdResponse? = viewModel.adResponse
                        val type: PlacementType? = latest?.placement?.type
                        if (type == PlacementType.VIDEO_REWARDED) {
                            val tracker: AdListenerRegistry = viewModel.notifyRepository
                            val reward: Reward? = response.placement.reward
                            // A rewarded placement with no reward object reports a null amount.
                            // REWARD_DELIVERED is tracked against the response captured before
                            // dispatch.
                            tracker.notifyReward(if (reward == null) null else reward.amount)
                            viewModel.eventTrackingRepository.track(TrackingEvent("REWARD_DELIVERED"), response)
                        }
                    }
                    activity.cancelTimer()
                    activity.finish()
                } else {
                    val name = command!!.toString()
                    Logger.debug("Not implemented yet $name")
                }
            }

            else -> {
                // The passed URL is not used. pausePlayback() runs on every call.
                val activity = target as VastPlayerActivity
                val url = value as String?
                activity.pausePlayback()
            }
        }
    }

    /**
     * Shows a confirmation dialog built from the logout message and title strings. It is tagged
     * with the request key request_key_logout_confirm, so its answer comes back through the
     * fragment result API under that key. Returning true marks the click as handled.
     */
    override fun onPreferenceClick(preference: Preference): Boolean {
        val fragment = target as SettingsFragment
        val dialog = ConfirmDialogFragment.newInstance(
            fragment.getString(StringResources.dialog_logout_message),
            fragment.getString(StringResources.preference_logout),
            "request_key_logout_confirm"
        )
        val parentFragmentManager: FragmentManager = fragment.parentFragmentManager
        DialogUtils.show(dialog, parentFragmentManager, "ConfirmDialogFragment")
        return true
    }

    override fun onBridgeMessage(
        view: WebView?,
        message: WebMessage?,
        uri: Uri?,
        mainFrame: Boolean,
        replyProxy: ReplyProxy?
    ) {
        (target as WebViewBridgeInterface).onHandleCallback(view, message, uri, mainFrame, replyProxy)
    }

    override fun execute(): Any? {
        // Unlike the resetting section in ActivityObserver, this one returns the loaded metrics as
        // the critical section's result.
        return (target as ClientHealthMetricsStore).loadClientMetrics()
    }
}
