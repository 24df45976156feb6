/*
 * Extends m4_2 to carry the AdListener that BannerAdLoader attaches to its AdView.
 */
package taldetec;

import com.google.android.gms.internal.measurement.m4_2;

public final class BannerCallbacks extends m4_2 {
    public final BannerAdListener2 adListener = new BannerAdListener2();
}
