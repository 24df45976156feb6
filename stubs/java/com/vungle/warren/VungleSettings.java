// Stand-in for Vungle SDK 6 (com.vungle.warren): SDK settings.
package com.vungle.warren;

public class VungleSettings {
    private final boolean bannerRefreshDisabled;

    VungleSettings(boolean bannerRefreshDisabled) { this.bannerRefreshDisabled = bannerRefreshDisabled; }

    public boolean getBannerRefreshDisabled() { return bannerRefreshDisabled; }

    /**
     * The SDK's builder has more settings; only banner refresh is kept here.
     */
    public static class Builder {
        private boolean disableBannerRefresh;

        public Builder disableBannerRefresh() { disableBannerRefresh = true; return this; }

        public VungleSettings build() { return new VungleSettings(disableBannerRefresh); }
    }
}
