// Stand-in for a helper under a kotlin.reflect name that no Kotlin release has: the SCAR adapters
// call TaskRunner.execute(Runnable) to run a load; the callers are on the main thread, so it runs
// the task there and then. (A class in a kotlin package may not touch android classes under
// Robolectric, which loads kotlin.* outside its sandbox, so it posts nothing.)
package kotlin.reflect;

public final class TaskRunner {
    private TaskRunner() {
    }

    public static void execute(Runnable task) {
        task.run();
    }
}
