package io.privonor.wave

/**
 * Wraps a TaskExecutor so it can be handed to retry tasks.
 */
class ExecutorHolder(internal val executor: TaskExecutor)
