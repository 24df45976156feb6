/*
 * Names where work is dispatched. TaskExecutor runs IO on a fixed pool, Default on one thread and
 * MainThread on the main-thread executor.
 */
package io.privonor.wave

enum class PrivonorDispatcher {
    IO,
    Default,
    MainThread
}
