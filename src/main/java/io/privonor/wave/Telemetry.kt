/*
 * Declares one matching check for cached ad responses and gathers stateless static helpers in
 * ActivityUtils for context lookup, bid inspection, banner timeouts, hashing, error reporting, URL
 * launching and view geometry. Among the helpers, scheduleCallback alone changes outside state, by
 * storing a TimeoutHandler on the BannerViewHolder it receives. reportRenderProcessGone reports
 * through the PrivonorWaveSdk.timeProvider object.
 */
package io.privonor.wave

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.PointF
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.webkit.RenderProcessGoneDetail
import io.privonor.wave.api.shared.advanced_bidding.v1.AdvancedBidding
import io.privonor.wave.api.ssp.service.v1.RequestAdResponse
import io.privonor.wave.sdk.banner.PrivonorBannerPosition
import java.math.BigInteger
import java.security.MessageDigest
import org.json.JSONObject

interface Telemetry {
    fun matches(cacheableAdResponse: CacheableAdResponse): Boolean

    object ActivityUtils {
        @JvmStatic
        fun findActivity(context: Context): Activity? {
            // Unwraps ContextWrapper layers recursively until it reaches an Activity. It returns
            // null when the chain ends in a context that is neither an Activity nor a wrapper.
            return if (context is Activity) {
                context
            } else if (context is ContextWrapper) {
                findActivity(context.baseContext)
            } else null
        }

        @JvmStatic
        fun getAdvancedBidding(adResponse: RequestAdResponse): AdvancedBidding {
            return adResponse.bid_response.bidder.advanced_bidding
        }

        // reuses an existing handler and only swaps its callback
        @JvmStatic
        fun scheduleCallback(
            viewHolder: BannerViewHolder,
            timeOutInSec: Long,
            callback: (String) -> Unit
        ): TimeoutHandler {
            // When an existing handler is reused, timeOutInSec is ignored and the handler keeps
            // its earlier timeout.
            return if (viewHolder.bannerRefreshHandler != null) {
                viewHolder.bannerRefreshHandler!!.onTimeout = callback
                viewHolder.bannerRefreshHandler!!
            } else {
                // A new handler gets the timeout in milliseconds, so 30 seconds becomes 30000. It
                // is stored on the holder so that later calls reuse it.
                val handler = TimeoutHandler(
                    viewHolder.placementId,
                    timeout = timeOutInSec * 1000,
                    onTimeout = callback
                )
                viewHolder.bannerRefreshHandler = handler
                handler
            }
        }

        @JvmStatic
        fun <T> JsonConverter<T>.fromJson(jsonString: String): T {
            return fromJson(JSONObject(jsonString))
        }

        @JvmStatic
        fun hashString(message: String, algorithm: String): String {
            // An empty message is returned unchanged instead of being hashed.
            if (message.isEmpty()) return message
            return runOptional {
                val digest = MessageDigest.getInstance(algorithm)
                digest.update(message.toByteArray(Charsets.UTF_8))
                // Reads the digest as a positive number and prints it in base 16. Leading zero
                // digits are not kept, so a digest whose first byte is 0x0a gives text that starts
                // with "a".
                BigInteger(1, digest.digest()).toString(16)
            } ?: ""
        }

        @JvmStatic
        fun reportError(
            errorReporter: ErrorReporter,
            message: String,
            exception: Exception,
            requestAdResponse: RequestAdResponse?
        ) = errorReporter.reportErrorEvent(
            message = message,
            exception = exception,
            adResponse = requestAdResponse,
            extras = emptyMap()
        )

        @JvmStatic
        fun reportRenderProcessGone(
            webViewEventListener: WebViewEventListener,
            requestAdResponse: RequestAdResponse?,
            renderProcessGoneDetail: RenderProcessGoneDetail?
        ) {
            // From API 26 the text records whether the renderer crashed and its priority at exit,
            // and a null detail shows as "null". Below API 26 the reason is always given as out of
            // memory.
            val crashedOrKilled = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val didCrash = renderProcessGoneDetail?.didCrash()
                val pririty = renderProcessGoneDetail?.rendererPriorityAtExit()
                "crashed? $didCrash with priorityAt $pririty"
            } else {
                "system ran out of memory"
            }
            // Uses the PrivonorWaveSdk.timeProvider object as the ErrorReporter, with no extras
            // attached.
            reportError(
                PrivonorWaveSdk.timeProvider,
                "WEBVIEW_RENDER_PROCESS_GONE",
                PrivonorException("webview Render process is gone with reason: $crashedOrKilled"),
                requestAdResponse
            )
        }

        @JvmStatic
        fun isMainThread(): Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Looper.getMainLooper().isCurrentThread
        } else {
            Thread.currentThread() == Looper.getMainLooper().thread
        }

        @JvmStatic
        @SuppressLint("QueryPermissionsNeeded")
        fun openUrlWithCallback(
            context: Context,
            url: String,
            onLaunch: () -> Unit
        ): Boolean {
            return runOptional {
                val uri = Uri.parse(url)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                // The URL opens only if some activity can handle it. onLaunch runs just before
                // startActivity, and the result is false when nothing resolves the intent or
                // runOptional yields null.
                if (intent.resolveActivity(context.packageManager) != null) {
                    onLaunch()
                    context.startActivity(intent)

                    true
                } else {
                    false
                }
            } ?: false
        }

        @JvmStatic
        fun openUrl(context: Context, url: String): Boolean = openUrlWithCallback(context, url) {}

        @JvmStatic
        fun getScreenLocation(view: View): PointF {
            val location = IntArray(2)
            view.getLocationOnScreen(location)

            // Returns the view's top-left corner in absolute screen pixels.
            return PointF(location[0].toFloat(), location[1].toFloat())
        }

        @JvmStatic
        fun isPrivonorBid(requestAdResponse: RequestAdResponse): Boolean {
            return getAdvancedBidding(requestAdResponse) == AdvancedBidding.PRIVONOR
        }

        @JvmStatic
        fun sha256(message: String): String {
            // Goes through hashString, so an empty message returns an empty string.
            return hashString(message, "SHA-256")
        }

        @JvmStatic
        fun PrivonorBannerPosition.toGravity(): Int {
            // Both positions are centred horizontally, and only the vertical edge differs.
            return when (this) {
                PrivonorBannerPosition.TOP -> Gravity.TOP or Gravity.CENTER_HORIZONTAL
                PrivonorBannerPosition.BOTTOM -> Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            }
        }
    }
}
