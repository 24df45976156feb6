/*
 * Holds one ad session: a fixed id, the AdConfig and placement id it uses, and an AdStatus that
 * starts at IDLE and that callers change through the public field.
 */
package com.gallarel.android.ad.base;

import androidx.annotation.NonNull;

import com.gallarel.android.models.AdConfig;
import com.gallarel.android.models.AdInfo;

import java.util.List;

public final class AdSession {
    public final String sessionId;
    public AdConfig adGroup;
    public String placementId;
    public AdStatus status;

    public AdSession(@NonNull String sessionId, @NonNull AdConfig adGroup, @NonNull String placementId) {
        this.sessionId = sessionId;
        this.adGroup = adGroup;
        this.placementId = placementId;
        this.status = AdStatus.IDLE;
    }

    @NonNull
    public final List<AdInfo> getAdInfos() {
        return adGroup.getAdInfos();
    }

    /**
     * getAppId, getSlotKey and getMaxAds only read the config's format, placement and
     * expired-period values.
     */
    @NonNull
    public final String getAppId() {
        return adGroup.getFormat();
    }

    @NonNull
    public final String getSlotKey() {
        return adGroup.getPlacement();
    }

    public final int getMaxAds() {
        return adGroup.getExpiredPeriodInMillis();
    }

    public enum AdStatus {
        IDLE,
        LOADING,
        PLAYING,
        LOAD_FAILED
    }
}
