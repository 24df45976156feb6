// Stand-in for a helper under a kotlin.reflect name that no Kotlin release has: the SCAR adapters
// call TaskRunner.execute(Runnable) to run a load on the main thread.
package kotlin.reflect;

import android.os.Handler;
import android.os.Looper;

public final class TaskRunner {
    private TaskRunner() {
    }

    public static void execute(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
