package aderrors;

import adcommon.AdConfig;

import com.unity3d.scar.adapter.common.GMAEvent;

import scar.ads.ScarError;

/**
 * Builds the error a SCAR loader reports for an ad that could not be loaded.
 */
public final class AdErrorFactory {
    private AdErrorFactory() {
    }

    public static ScarError create(AdConfig config) {
        String description = String.format("Cannot show ad that is not loaded for ad unit %s", config.adUnitId);
        return new ScarError(GMAEvent.AD_NOT_LOADED_ERROR, description, config.adUnitId, description);
    }
}
