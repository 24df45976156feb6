/*
 * Wraps the gRPC callback of a RetryableRequest. A failure that passes the retry check is
 * re-posted after one second, and every other failure and every success goes to the request's own
 * callback, if one is set.
 */
package io.privonor.wave

import android.os.Handler
import android.os.Looper
import com.squareup.wire.GrpcCall
import java.io.IOException

class RetryCallback(
    private val request: RetryableRequest<Any, Any>,
    private val executor: ExecutorHolder,
) : GrpcCall.Callback<Any, Any> {

    override fun onFailure(call: GrpcCall<Any, Any>, e: IOException) {
        // Retry after one second while fewer than three attempts were made and the policy allows it
        if (request.attempts < 3 &&
            request.shouldRetry(e)
        ) {
            // On a thread without a Looper, the main looper is used, so the delayed retry then
            // runs on the main thread.
            Handler(Looper.myLooper() ?: Looper.getMainLooper()).postDelayed(
                androidx.profileinstaller.k_2(request, executor, 10),
                1000L
            )
        } else {
            request.requestCallback?.onFailure(call, e)
        }
    }

    override fun onSuccess(call: GrpcCall<Any, Any>, o: Any) {
        request.requestCallback?.onSuccess(call, o)
    }
}
