// Stand-in for Unity Ads' BiddingBaseManager (com.unity3d.services.ads.gmascar.managers), which is
// not served here. The project's numbered helper only posts its static a(BiddingBaseManager), a
// short name of the SDK's own background step; an instance here carries that step and a runs it.
package com.unity3d.services.ads.gmascar.managers;

public class BiddingBaseManager {
    private final Runnable step;

    public BiddingBaseManager(Runnable step) {
        this.step = step;
    }

    public static void a(BiddingBaseManager manager) {
        manager.step.run();
    }
}
