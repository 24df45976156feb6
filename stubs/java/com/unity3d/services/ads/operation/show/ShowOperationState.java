// Stand-in for Unity Ads' ShowOperationState (com.unity3d.services.ads.operation.show), which is not
// served here. The project's numbered helper only posts its static c(ShowOperationState), a short
// name of the SDK's own show step; an instance here carries that step and c runs it.
package com.unity3d.services.ads.operation.show;

public class ShowOperationState {
    private final Runnable step;

    public ShowOperationState(Runnable step) {
        this.step = step;
    }

    public static void c(ShowOperationState state) {
        state.step.run();
    }
}
