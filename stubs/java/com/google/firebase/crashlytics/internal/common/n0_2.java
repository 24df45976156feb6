// Stand-in for Crashlytics' internal Utils (com.google.firebase.crashlytics.internal.common), whose
// task-continuation executor is private in every release: the short name n0_2 with its field a,
// the single-thread executor that awaitEvenIfOnMainThread runs its copy-result continuation on.
package com.google.firebase.crashlytics.internal.common;

import java.util.concurrent.ExecutorService;

public final class n0_2 {
    public static final ExecutorService a =
            ExecutorUtils.buildSingleThreadExecutorService("awaitEvenIfOnMainThread task continuation executor");

    private n0_2() {
    }
}
