package app.scar;

import androidx.lifecycle.v_2;

/**
 * Holds the AdListener that ScarBannerLoader sets on its AdView.
 */
public final class BannerViewModel extends v_2 {
    public final BannerAdListener listener = new BannerAdListener();

    public BannerViewModel() {
        super((androidx.activity.g_2) null);
    }
}
