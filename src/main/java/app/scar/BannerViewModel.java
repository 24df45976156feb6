/*
 * m4_2 subclass carrying one BannerAdListener, which ScarBannerLoader sets on its AdView.
 */
package app.scar;

import com.google.android.gms.internal.measurement.m4_2;

public final class BannerViewModel extends m4_2 {
    public final BannerAdListener listener = new BannerAdListener();

    public BannerViewModel() {
    }
}
