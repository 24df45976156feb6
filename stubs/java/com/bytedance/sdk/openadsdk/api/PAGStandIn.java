// Part of the Pangle SDK stand-in (com.bytedance.sdk.openadsdk): it has no ad server, so every
// load with a slot id answers "loaded" on the main looper, and every show plays through.
package com.bytedance.sdk.openadsdk.api;

import android.os.Handler;
import android.os.Looper;

public final class PAGStandIn {
    private PAGStandIn() {
    }

    public static <T> void answer(String slotId, T ad, PAGLoadListener<T> listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (slotId == null || slotId.isEmpty()) {
                listener.onError(40006, "slot id is empty");
            } else {
                listener.onAdLoaded(ad);
            }
        });
    }

    public static void play(PAGAdInteractionListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdShowed();
                listener.onAdDismissed();
            }
        });
    }
}
