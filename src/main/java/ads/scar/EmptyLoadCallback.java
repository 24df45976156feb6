/*
 * An AdEventListener with no body, passed by InterstitialLoadTask as its load callback.
 */
package ads.scar;

import adcommon.AdEventListener;

public final class EmptyLoadCallback implements AdEventListener {
}
