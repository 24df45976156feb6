// Stand-in for Vungle SDK 6 (com.vungle.warren): ad settings and banner sizes.
package com.vungle.warren;

public class AdConfig {
    public enum AdSize {
        VUNGLE_DEFAULT(0, 0), BANNER(320, 50), BANNER_SHORT(300, 50), BANNER_LEADERBOARD(728, 90), VUNGLE_MREC(300, 250);

        private final int width;
        private final int height;

        AdSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() { return width; }

        public int getHeight() { return height; }
    }

    private AdSize adSize = AdSize.VUNGLE_DEFAULT;

    public AdSize getAdSize() { return adSize; }

    public void setAdSize(AdSize size) { adSize = size; }
}
