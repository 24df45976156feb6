// Stand-in for Unity Ads' SCAR rewarded-ad handler (not served); the loaders take it and keep none.
package com.unity3d.services.ads.gmascar.handlers;

public class ScarRewardedAdHandler {
}
