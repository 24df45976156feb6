/*
 * Runs one of fifteen fixed actions, chosen by an integer kind, from a single Runnable class. Each
 * branch casts the stored target and argument to the types it expects and then calls into them.
 * The caller must pair kind with matching types, because a mismatch only fails with
 * ClassCastException when run executes, not at construction. The branches range from scheduling
 * delayed work on the main looper and releasing a latch to loading HTML into a web view and
 * reporting media playback progress.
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
import com.google.firebase.concurrent.`l_2$a`
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.unity3d.ads.UnityAds
import com.unity3d.services.ads.operation.show.ShowOperationState
import components.LazySet
import diagnostics.DiagnosticsClient
import diagnostics.DiagnosticsResult
import diagnostics.ResultCallback
import app.download.PermissionDownloader
import errors.ErrorForwarder
import errors.ErrorHandler
import inject.Provider
import intents.IntentHandler
import io.privonor.protection.`g_2$a`
import io.privonor.wave.b1_2
import io.privonor.wave.c1_2
import io.privonor.wave.domain.PrivonorResults
import io.privonor.wave.e3
import io.privonor.wave.j4_2
import io.privonor.wave.p0_2
import io.privonor.wave.p4_2
import io.privonor.wave.ui.vast.VastPlayer
import io.privonor.wave.w5_2
import io.privonor.wave.x2_2
import io.privonor.wave.z_2
import io.privonor.wave.`z_2$b`
import logging.Logging
import reports.ReportSender
import app.resources.StringResources
import runtime.TransportContext
import runtime.TransportImpl
import runtime.TransportRuntime
import transport.Transport
import ui.DialogUtils
import web.callbacks.WheelFragmentBridgeA
import java.io.File
import java.util.Random
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch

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
     * Picks the branch from kind on every call, so a single instance repeats the same action each
     * time it is run.
     */
    override fun run() {
        when (kind) {
            0 -> {
                target as ProfileInstallerInitializer
                val context = argument as Context

                // On API 28 and above the main-looper handler comes from
                // ProfileInstallerInitializer.b_2.a. Older versions use the plain Handler
                // constructor.
                val mainHandler: Handler = if (Build.VERSION.SDK_INT >= 28)
                    ProfileInstallerInitializer.b_2.a(Looper.getMainLooper())
                else Handler(Looper.getMainLooper());

                // nextInt(1000) yields 0 to 999, so the post lands 5000 to 5999 ms later. For
                // example, a draw of 250 schedules it at 5250 ms.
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

                // The null check and the add happen under one lock on the set, so no other block
                // synchronized on it can change values between them. While values is null the
                // provider is kept unresolved; otherwise it is resolved at once with get().
                synchronized(target) {
                    if (target.values == null) {
                        target.providers.add(callback)
                    } else {
                        target.values.add(callback.get())
                    }
                }
            }
            3 -> {
                target as Callable<*>
                val callback = argument as `l_2$a`<Any>

                // The result of call goes to a and any Exception goes to b. An Exception thrown by
                // a itself is also caught and passed to b, and Errors are not caught.
                try {
                    callback.a(target.call())
                } catch (e: Exception) {
                    callback.b(e)
                }
            }

            4 -> {
                target as ReportSender
                val countDownLatch = argument as CountDownLatch

                // Forces an upload at HIGHEST priority when the transport is a TransportImpl;
                // otherwise it only logs the unexpected type.
                target.run {
                    try {
                        val transport: Transport<CrashlyticsReport> = target.transport
                        val priority: Priority = Priority.HIGHEST
                        if (transport is TransportImpl) {
                            val context: TransportContext = transport.transportContext.withPriority(priority)
                            TransportRuntime.getInstance().uploader.upload(context, 1)
                        } else {
                            Logging.log(
                                "ForcedSender",
                                "Expected instance of `TransportImpl`, got `%s`.",
                                transport
                            )
                        }
                    } catch (suppressed: SQLException) {
                    }
                    // The latch is released after both the log path and a caught SQLException, so
                    // a thread waiting on it is not left blocked in those cases.
                    countDownLatch.countDown()
                }
            }

            5 -> {
                target as IntentHandler
                val intent = argument as Intent

                target.handle(intent)
            }
            6 -> {
                target as PermissionDownloader
                val file = argument as File

                target.run {
                    // refresh gallery
                    target.context.sendBroadcast(
                        Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                            .also {
                                // Rebuilding the File from its absolute path makes the media
                                // scanner receive a file URI with a full path.
                                it.data = Uri.fromFile(File(file.absolutePath))
                            }
                    )
                    val listener = target.listener
                    if (listener != null) {
                        val fragment: Fragment = (listener as WheelFragmentBridgeA).fragment
                        // The toast is shown only when a listener exists and its fragment still
                        // has a context.
                        if (fragment.context != null) {
                            DialogUtils.showToast(fragment.context, StringResources.toast_saved_to_gallery)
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

                target as DiagnosticsClient.ResultForwarder
                // When listener is null, the result is dropped.
                target.listener?.onResult(result)
            }
            9 -> {
                target as ErrorHandler
                val exception = argument as Exception

                target as ErrorForwarder
                val callback = target.callback
                // If callback or its `val$a` is null, the exception is dropped.
                if (callback != null) {
                    (callback as `g_2$a`).`val$a`?.b(exception)
                }
            }

            10 -> {
                val retryModel = target as c1_2
                val owner = argument as b1_2

                // The counter on retryModel is incremented before the follow-up runnable of kind 7
                // is handed to x2_2.d.
                retryModel.b++
                x2_2.d(owner.a, com.appsflyer.internal.b_2(retryModel, owner, 7))
            }
            11 -> {
                val cacheableAdResponse = target as p0_2
                argument as e3

                // webView loading
                var crid = cacheableAdResponse.d.bid_response.crid
                // The id used in the base URL falls back from crid to cid to id. If all three are
                // null, the string template inserts the text "null".
                if (crid == null) {
                    crid = cacheableAdResponse.d.bid_response.cid
                    if (crid == null) {
                        crid = cacheableAdResponse.d.bid_response.id
                    }
                }

                // The adm markup is loaded as UTF-8 HTML under a per-creative base URL, with a
                // null history URL.
                argument.b.loadDataWithBaseURL(
                    "https://banner.privonor.io/$crid",
                    cacheableAdResponse.d.bid_response.adm,
                    "text/html",
                    "UTF-8",
                    null
                )

            }
            12 -> {
                target as VastPlayer
                val timerTask = argument as j4_2

                try {
                    // report playback progress only while the player is running
                    val mediaPlayer: MediaPlayer? = target.h
                    // Progress is computed only while the player is playing, from its current
                    // position and its duration.
                    if (mediaPlayer != null && mediaPlayer.isPlaying) {
                        val progress = p4_2.a_2(
                            mediaPlayer.currentPosition,
                            mediaPlayer.duration
                        )
                        target.a?.a(progress)
                    }
                } catch (exception: Exception) {
                    w5_2.c("Layout timer error: $exception", 6)
                    // Any Exception in this step is logged and stops timerTask, so no further
                    // progress ticks follow a failure.
                    timerTask.cancel()
                }
            }
            13 -> {
                target as (PrivonorResults) -> Unit
                argument as PrivonorResults

                target.invoke(argument)
            }
            else -> {
                // Reached for any kind outside 0 to 13, including negative values.
                `z_2$b`.a(target as z_2, argument as String)
            }
        }
    }

}
