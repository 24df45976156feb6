// Stand-in for AppsFlyer's internal AFa1dSDK (com.appsflyer.internal), which is not served here and
// whose internals change from release to release. androidx.profileinstaller.k_2 (kind 1) only posts
// its static a(AFa1dSDK, AFf1nSDK); what that step does inside AppsFlyer is not public, so an
// instance here carries the step it stands for and a hands it the AFf1nSDK.
package com.appsflyer.internal;

import java.util.function.Consumer;

public final class AFa1dSDK {
    private final Consumer<AFf1nSDK> step;

    public AFa1dSDK(Consumer<AFf1nSDK> step) {
        this.step = step;
    }

    public static void a(AFa1dSDK sdk, AFf1nSDK value) {
        sdk.step.accept(value);
    }
}
