// Stand-in for Unity Ads' SCAR rewarded handler (com.unity3d.services.ads.gmascar.handlers): the
// app's loaders take it as an argument only.
package com.unity3d.services.ads.gmascar.handlers;

public class ScarRewardedAdHandler {
}
