package io.privonor.wave

import com.squareup.wire.GrpcCall

/**
 * Wraps a TaskExecutor so it can be handed to retry tasks.
 */
class ExecutorHolder(internal val executor: TaskExecutor) {
    /**
     * Makes one attempt of [request]: a fresh call, answered through RetryCallback. A retry counts
     * itself in attempts before it comes here (androidx.profileinstaller.k_2 kind 10).
     */
    fun <S : Any, R : Any> execute(request: RetryableRequest<S, R>) {
        val call = request.requestFactory?.invoke() ?: return
        @Suppress("UNCHECKED_CAST")
        call.enqueue(request.value, RetryCallback(request as RetryableRequest<Any, Any>, this) as GrpcCall.Callback<S, R>)
    }
}
