package io.privonor.wave

import java.util.concurrent.Callable
import java.util.concurrent.Executors

class TaskExecutor private constructor() {

    /**
     * Tasks on the Default dispatcher run one at a time, in submission order.
     */
    private val singleThreadExecutor by lazy {
        Executors.newSingleThreadExecutor()
    }

    private val poolExecutor by lazy {
        // The IO pool has one thread per available processor.
        Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors())
    }

    /**
     * Lazy, so each executor is created only on first use.
     */
    private val mainThread by lazy {
        MainThreadExecutor()
    }

    fun submit(command: Runnable): SafeFuture<*> {
        return  SafeFuture(mainThread.submit(command))
    }

    /**
     * Every dispatcher value maps to exactly one executor.
     */
    fun execute(triggerOn: PrivonorDispatcher, runnable: Runnable) {
        when (triggerOn) {
            PrivonorDispatcher.IO -> poolExecutor.execute(runnable)
            PrivonorDispatcher.Default -> singleThreadExecutor.execute(runnable)
            PrivonorDispatcher.MainThread -> mainThread.execute(runnable)
        }
    }

    fun executeIo(runnable: Runnable) = execute(PrivonorDispatcher.IO, runnable)

    fun executeWithCallback(
        triggerOn: PrivonorDispatcher = PrivonorDispatcher.IO,
        observeOn: PrivonorDispatcher = PrivonorDispatcher.MainThread,
        callable: Callable<*>,
        callback: (Any?) -> Unit = EmptyResultsCallback
    ) {
        // Runs the callable on triggerOn and delivers its result on observeOn.
        execute(triggerOn, Runnable {
            // If the callable throws, the callback never runs.
            val result = callable.call()
            execute(observeOn, Runnable { callback(result) })
        })
    }

    companion object {
        val instance by lazy { TaskExecutor() }
    }
}
