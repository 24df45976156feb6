// Stand-in for Vungle SDK 6 (com.vungle.warren): banner settings.
package com.vungle.warren;

public class BannerAdConfig extends AdConfig {
    public BannerAdConfig(AdConfig.AdSize size) { setAdSize(size); }
}
