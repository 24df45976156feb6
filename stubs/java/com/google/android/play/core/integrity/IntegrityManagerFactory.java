// Stand-in for Play Integrity's com.google.android.play.core.integrity.IntegrityManagerFactory
// (the Play Store service it talks to is not on this machine).
package com.google.android.play.core.integrity;

import android.content.Context;

public final class IntegrityManagerFactory {
    public static StandardIntegrityManager createStandard(Context context) {
        return new StandardIntegrityManager.NoPlayStoreManager();
    }
}
