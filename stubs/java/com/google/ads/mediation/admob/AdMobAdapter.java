// Stand-in for Google Mobile Ads' AdMob adapter class (com.google.ads.mediation.admob.AdMobAdapter):
// the code only names it as the key of network extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
