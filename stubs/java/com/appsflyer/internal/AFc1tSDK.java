// Stand-in for AppsFlyer's internal AFc1tSDK (com.appsflyer.internal), which is not served here and
// whose internals change from release to release. The project's numbered helpers only post its
// static b(AFc1tSDK) as a task; what the task does inside AppsFlyer is not public, so an instance
// here carries the task it stands for and b runs it.
package com.appsflyer.internal;

public final class AFc1tSDK {
    private final Runnable task;

    public AFc1tSDK(Runnable task) {
        this.task = task;
    }

    public static void b(AFc1tSDK sdk) {
        sdk.task.run();
    }
}
