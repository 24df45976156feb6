package io.privonor.wave

import com.squareup.wire.GrpcCall

/**
 * Holds what a retry needs: the request value, a factory for a fresh call, the retry policy and
 * the final callback.
 */
open class RetryableRequest<S : Any, R : Any>(
    val value: S,
    val requestFactory: (() -> GrpcCall<S, R>)?,
    val shouldRetry: (exception: Exception) -> Boolean,
    val requestCallback: GrpcCall.Callback<S, R>?
) {
    /**
     * Number of retries made (androidx.profileinstaller.k_2 kind 10 counts each); RetryCallback
     * stops retrying at 3.
     */
    var attempts: Int = 0
}
