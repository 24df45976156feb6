package scar.core;

import placement.PlacementRequest;

/**
 * A SCAR ad to load: the placement request plus the GMA ad unit, the ad string the server answered,
 * the ad id and its type.
 */
public class ScarAdConfig extends PlacementRequest {
    public final String adString;
    public final String adUnitId;
    public final String adId;
    public final String adType;

    public ScarAdConfig(String placementId, String requestId, String adString, String adUnitId, String adId, String adType) {
        super(placementId, requestId);
        this.adString = adString;
        this.adUnitId = adUnitId;
        this.adId = adId;
        this.adType = adType;
    }
}
