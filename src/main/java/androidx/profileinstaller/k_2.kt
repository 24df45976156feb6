/*
 * Defines one Runnable that uses an integer kind to pick one of fourteen fixed actions (kinds 0 to
 * 13) or a fallback, each applied to a stored target with a stored argument. The constructor only
 * stores the three values, and all work happens in run, which casts target and argument to the
 * types the chosen branch expects. The branches schedule delayed startup work on the main looper,
 * complete a task from a Callable, force a report upload and release a latch, and handle an
 * intent. Others announce a saved file to the media scanner, load ad markup into a web view,
 * report playback progress and pass results, errors or strings to callbacks.
 */
package androidx.profileinstaller

import android.content.Context
import android.content.Intent
import android.database.SQLException
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import com.appsflyer.internal.AFa1dSDK
import com.appsflyer.internal.AFf1nSDK
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.ForcedSender
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.messaging.EnhancedIntentService
import com.unity3d.ads.UnityAds
import com.unity3d.services.ads.operation.show.ShowOperationState
import components.LazySet
import diagnostics.DiagnosticsClient
import diagnostics.DiagnosticsResult
import diagnostics.ResultCallback
import app.download.PermissionDownloader
import errors.ErrorForwarder
import errors.ErrorHandler
import com.google.firebase.inject.Provider
import io.privonor.protection.`g_2$a`
import io.privonor.wave.BannerComponent
import io.privonor.wave.CacheableAdResponse
import io.privonor.wave.ExecutorHolder
import io.privonor.wave.LoadState
import io.privonor.wave.Logger
import io.privonor.wave.RetryableRequest
import io.privonor.wave.TaskExecutor
import io.privonor.wave.domain.PrivonorResults
import io.privonor.wave.ui.vast.VastPlayer
import reports.ReportSender
import app.resources.StringResources
import com.google.android.datatransport.Transport
import dialogs.DialogUtils
import web.callbacks.WheelDownloadListener
import java.io.File
import java.util.Random
import java.util.TimerTask
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Simple implementation of a [Runnable] that takes a receiver and a function on the receiver
 * (in the form of a number)
 */
class k_2(
    val target: Any,
    val argument: Any,
    val kind: Int
) :
    Runnable {

    /**
     * The casts in every branch are unchecked preconditions, so a kind paired with a target or
     * argument of the wrong type throws ClassCastException.
     */
    override fun run() {
        when (kind) {
            0 -> {
                target as ProfileInstallerInitializer
                val context = argument as Context

                // On API 28 and higher the handler is created asynchronous, and older versions
                // fall back to a plain handler on the main looper.
                val mainHandler: Handler = if (Build.VERSION.SDK_INT >= 28)
                    Handler.createAsync(Looper.getMainLooper())
                else Handler(Looper.getMainLooper());

                // nextInt(1000) yields 0 to 999, so the post lands between 5000 and 5999 ms later;
                // a draw of 250 gives 5250 ms.
                val delayMs: Int = Random().nextInt(maxOf(1000, 1))
                mainHandler.postDelayed(j_2(context, 0), 5000 + delayMs.toLong())
            }
            1 -> {
                target as AFa1dSDK
                val afF1nSDK = argument as AFf1nSDK

                AFa1dSDK.a(target, afF1nSDK)
            }
            2 -> {
                target as LazySet
                val callback = argument as Provider<Any>

                // Locking on the set itself makes the null check and the add one step, so a
                // provider is never queued after the values have been filled in.
                synchronized(target) {
                    if (target.values == null) {
                        target.providers.add(callback)
                    } else {
                        // Once values exist, the provider is resolved immediately, and its get
                        // runs while the lock is still held.
                        target.values.add(callback.get())
                    }
                }
            }
            3 -> {
                target as Callable<*>
                val callback = argument as TaskCompletionSource<Any?>

                try {
                    // Any Exception from call fails the task instead of escaping run; a Throwable
                    // that is not an Exception still propagates.
                    callback.setResult(target.call())
                } catch (e: Exception) {
                    callback.setException(e)
                }
            }

            4 -> {
                target as ReportSender
                val countDownLatch = argument as CountDownLatch

                target.run {
                    try {
                        val transport: Transport<CrashlyticsReport> = target.transport
                        val priority: Priority = Priority.HIGHEST
                        // Forces an immediate upload of one report for the transport context raised
                        // to HIGHEST priority (a transport other than the runtime's is only logged).
                        ForcedSender.sendBlocking(transport, priority)
                    } catch (suppressed: SQLException) {
                    }
                    // Reached after a successful send or a swallowed SQLException, so the waiting
                    // thread is released in both cases.
                    countDownLatch.countDown()
                }
            }

            5 -> {
                target as EnhancedIntentService
                val intent = argument as Intent

                // The intent is processed on whatever thread runs this Runnable.
                target.handleIntent(intent)
            }
            6 -> {
                target as PermissionDownloader
                val file = argument as File

                target.run {
                    // refresh gallery
                    target.context.sendBroadcast(
                        Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                            .also {
                                // The scan URI is built from the absolute path, so a relative File
                                // still names the full location.
                                it.data = Uri.fromFile(File(file.absolutePath))
                            }
                    )
                    val listener = target.listener
                    if (listener != null) {
                        // The listener must be a WheelDownloadListener here, or the cast throws.
                        val fragment: Fragment = (listener as WheelDownloadListener).fragment
                        // The toast is shown only while the fragment still has a context, so a
                        // detached fragment skips it instead of failing in requireContext.
                        if (fragment.context != null) {
                            DialogUtils.showToast(fragment.requireContext(), StringResources.toast_saved_to_gallery)
                        }
                    }
                }
            }

            7 -> {
                target as ShowOperationState
                val completionState = argument as UnityAds.UnityAdsShowCompletionState

                ShowOperationState.a(target, completionState)
            }
            8 -> {
                target as ResultCallback
                val result = argument as DiagnosticsResult

                // The same target must also be a ResultForwarder; with no listener set, the result
                // is dropped.
                target as DiagnosticsClient.ResultForwarder
                target.listener?.onResult(result)
            }
            9 -> {
                target as ErrorHandler
                val exception = argument as Exception

                // With no callback set, the exception is dropped silently.
                target as ErrorForwarder
                val callback = target.callback
                if (callback != null) {
                    (callback as `g_2$a`).`val$a`?.b(exception)
                }
            }

            10 -> {
                // Each run of this branch adds exactly one attempt to the same request object
                // before rescheduling it.
                val retryModel = target as RetryableRequest<Any, Any>
                val owner = argument as ExecutorHolder

                // The counter goes up before the follow-up work is posted through TaskExecutor.submit.
                retryModel.attempts++
                TaskExecutor.submit(owner.executor, Runnable { owner.execute(retryModel) })
            }
            11 -> {
                val cacheableAdResponse = target as CacheableAdResponse
                argument as BannerComponent.BannerEntry

                // webView loading
                var crid = cacheableAdResponse.adResponse.bid_response.crid
                // The identifier falls back from crid to cid to id; with crid null and cid "42",
                // the base URL ends in 42.
                if (crid == null) {
                    crid = cacheableAdResponse.adResponse.bid_response.cid
                    if (crid == null) {
                        crid = cacheableAdResponse.adResponse.bid_response.id
                    }
                }

                // The adm markup is loaded as UTF-8 HTML with that base URL, so relative
                // references in it resolve against it; the history URL is left null.
                argument.webView.loadDataWithBaseURL(
                    "https://banner.privonor.io/$crid",
                    cacheableAdResponse.adResponse.bid_response.adm,
                    "text/html",
                    "UTF-8",
                    null
                )

            }
            12 -> {
                target as VastPlayer
                val timerTask = argument as TimerTask

                try {
                    // report playback progress only while the player is running
                    val mediaPlayer: MediaPlayer? = target.mediaPlayer
                    // Position and duration are MediaPlayer values in milliseconds; at 3000 of
                    // 10000 the callback receives Dimensions(3000, 10000).
                    if (mediaPlayer != null && mediaPlayer.isPlaying) {
                        val progress = LoadState.Dimensions(
                            mediaPlayer.currentPosition,
                            mediaPlayer.duration
                        )
                        target.callback?.onStatusChanged(progress)
                    }
                } catch (exception: Exception) {
                    // The text and the level passed to Logger are the only record of the failure.
                    Logger.log("Layout timer error: $exception", 6)
                    // Cancelling the timer task stops further progress ticks after the first
                    // exception.
                    timerTask.cancel()
                }
            }
            13 -> {
                target as (PrivonorResults<*>) -> Unit
                argument as PrivonorResults<*>

                // The results object is passed unchanged to the stored function.
                target.invoke(argument)
            }
            else -> {
                // Any kind outside 0 to 13 takes this branch, which hands the String argument to
                // the target.
                (target as (String) -> Unit).invoke(argument as String)
            }
        }
    }

}
