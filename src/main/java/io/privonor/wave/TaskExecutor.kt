package io.privonor.wave

import io.privonor.wave.domain.PrivonorResults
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

    /** Runs [runnable] on the main thread. */
    fun execute(runnable: Runnable) = execute(PrivonorDispatcher.MainThread, runnable)

    fun dispatch(triggerOn: PrivonorDispatcher, block: () -> Unit) = execute(triggerOn, Runnable(block))

    /** Runs [block] on the main thread, where the app's listeners are called. */
    fun addRepositoryExecution(block: () -> Unit) = execute(PrivonorDispatcher.MainThread, Runnable(block))

    /** Runs [block] on the IO pool. */
    fun go(block: () -> Unit) = executeIo(Runnable(block))

    /** Runs [work] on the IO pool and hands its result, or the failure, to [callback] on the main thread. */
    fun <T> execute(work: () -> T, callback: (PrivonorResults<T>) -> Unit) = execute(PrivonorDispatcher.IO, Runnable {
        val result: PrivonorResults<T> = try {
            PrivonorResults.Success(work())
        } catch (e: Exception) {
            // A failure has no value to carry.
            @Suppress("UNCHECKED_CAST")
            PrivonorResults.Fail(null as T, e)
        }
        execute(PrivonorDispatcher.MainThread, Runnable { callback(result) })
    })

    companion object {
        val instance by lazy { TaskExecutor() }

        /** Runs [runnable] on [executor]'s IO pool, off the calling thread. */
        fun submit(executor: TaskExecutor, runnable: Runnable) = executor.execute(PrivonorDispatcher.IO, runnable)

        fun execute(executor: TaskExecutor, runnable: Runnable) = executor.execute(PrivonorDispatcher.Default, runnable)

        fun executeIo(executor: TaskExecutor, block: () -> Unit) = executor.executeIo(Runnable(block))

        fun dispatch(executor: TaskExecutor, block: () -> Unit) = executor.execute(PrivonorDispatcher.Default, Runnable(block))

        fun post(executor: TaskExecutor, runnable: Runnable) = executor.execute(PrivonorDispatcher.MainThread, runnable)

        fun runOn(executor: TaskExecutor, runnable: Runnable) = executor.execute(PrivonorDispatcher.MainThread, runnable)

        /** Runs [call] on the IO pool and hands its result, or the failure, to [onComplete] on the main thread. */
        fun <T> executeWithCallback(executor: TaskExecutor, call: () -> T, onComplete: (PrivonorResults<T>) -> Unit) =
            executor.execute(call, onComplete)
    }
}
