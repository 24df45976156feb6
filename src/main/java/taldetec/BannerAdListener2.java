/*
 * Adds no overrides, so every banner AdListener callback keeps the library default.
 */
package taldetec;

import com.google.android.gms.ads.AdListener;

public final class BannerAdListener2 extends AdListener {

}
