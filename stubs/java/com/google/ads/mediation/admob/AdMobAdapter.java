// Stand-in for the Google Mobile Ads AdMob mediation adapter class, used only as the key of a
// request's network-extras bundle.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
