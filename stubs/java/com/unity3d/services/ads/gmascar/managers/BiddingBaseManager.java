// Stand-in for Unity Ads' BiddingBaseManager (com.unity3d.services.ads.gmascar.managers), which is
// not served here. The project's numbered helpers only post its statics a(BiddingBaseManager) and
// c(BiddingBaseManager, BiddingSignals), short names of the SDK's own background step and of its
// upload of the collected SCAR signals; an instance here carries both and a / c run them.
package com.unity3d.services.ads.gmascar.managers;

import com.unity3d.services.ads.gmascar.models.BiddingSignals;
import java.util.function.Consumer;

public class BiddingBaseManager {
    private final Runnable step;
    private final Consumer<BiddingSignals> upload;

    public BiddingBaseManager(Runnable step, Consumer<BiddingSignals> upload) {
        this.step = step;
        this.upload = upload;
    }

    public static void a(BiddingBaseManager manager) {
        manager.step.run();
    }

    public static void c(BiddingBaseManager manager, BiddingSignals signals) {
        manager.upload.accept(signals);
    }
}
