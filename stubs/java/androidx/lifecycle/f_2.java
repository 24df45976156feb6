// Stand-in for lifecycle-runtime-ktx's internal DispatchQueue (androidx.lifecycle), the queue of
// PausingDispatcher (the project's z_2); lifecycle-runtime-ktx is not on the class path here and
// lifecycle 2.3.1 has no such class. a() is canRun() and c(Runnable) is enqueue(); the owner pauses,
// resumes and finishes the queue through paused / finished, as the library's LifecycleController
// does with pause() / resume() / finish().
package androidx.lifecycle;

import java.util.ArrayDeque;
import java.util.Queue;

public final class f_2 {
    public boolean paused;
    public boolean finished;
    private boolean isDraining;
    private final Queue<Runnable> queue = new ArrayDeque<>();

    public boolean a() {
        return finished || !paused;
    }

    public void c(Runnable runnable) {
        if (!queue.offer(runnable)) {
            throw new IllegalStateException("cannot enqueue any more runnables");
        }
        drainQueue();
    }

    private void drainQueue() {
        if (isDraining) {
            return;
        }
        try {
            isDraining = true;
            while (!queue.isEmpty() && a()) {
                queue.poll().run();
            }
        } finally {
            isDraining = false;
        }
    }
}
