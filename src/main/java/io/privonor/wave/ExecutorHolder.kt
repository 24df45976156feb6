package io.privonor.wave

import com.squareup.wire.GrpcCall

/**
 * Wraps a TaskExecutor so it can be handed to retry tasks.
 */
class ExecutorHolder(internal val executor: TaskExecutor) {
    /** Makes one attempt of [request]: a fresh call, answered through RetryCallback. */
    fun <S : Any, R : Any> execute(request: RetryableRequest<S, R>) {
        request.attempts++
        val call = request.requestFactory?.invoke() ?: return
        @Suppress("UNCHECKED_CAST")
        call.enqueue(request.value, RetryCallback(request as RetryableRequest<Any, Any>, this) as GrpcCall.Callback<S, R>)
    }
}
