// Stand-in for Unity Ads' banner error (com.unity3d.services.banners.BannerErrorInfo).
package com.unity3d.services.banners;

public class BannerErrorInfo {
    public String errorMessage;

    public BannerErrorInfo(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
