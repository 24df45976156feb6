// Stand-in for Unity Ads' ShowOperationState (com.unity3d.services.ads.operation.show), which is not
// served here. The project's numbered helpers post its static c(ShowOperationState), a short name
// of the SDK's own show step (an instance made with a step carries it and c runs it), and its
// static a(ShowOperationState, state), which tells the show listener the placement's show ended.
package com.unity3d.services.ads.operation.show;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public class ShowOperationState {
    private final Runnable step;
    public final String placementId;
    public final IUnityAdsShowListener listener;

    public ShowOperationState(Runnable step) {
        this.step = step;
        this.placementId = null;
        this.listener = null;
    }

    public ShowOperationState(String placementId, IUnityAdsShowListener listener) {
        this.step = null;
        this.placementId = placementId;
        this.listener = listener;
    }

    public static void c(ShowOperationState state) {
        state.step.run();
    }

    public static void a(ShowOperationState state, UnityAds.UnityAdsShowCompletionState completionState) {
        if (state.listener != null) {
            state.listener.onUnityAdsShowComplete(state.placementId, completionState);
        }
    }
}
