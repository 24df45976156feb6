// Stand-in for Mintegral SDK (com.mbridge.msdk): banner size (type, width, height in dp).
package com.mbridge.msdk.out;

public class BannerSize {
    private final int sizeType;
    private final int width;
    private final int height;

    public BannerSize(int sizeType, int width, int height) {
        this.sizeType = sizeType;
        this.width = width;
        this.height = height;
    }

    public int getSizeType() { return sizeType; }

    public int getWidth() { return width; }

    public int getHeight() { return height; }
}
