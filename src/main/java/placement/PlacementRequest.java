package placement;

/**
 * One SCAR ad request: the Unity placement and request ids, the GMA ad unit and the ad string
 * that Unity's bidding returned for it.
 */
public class PlacementRequest {
    public final String placementId;
    public final String requestId;
    public final String adUnitId;
    public final String adString;

    public PlacementRequest(String placementId, String requestId, String adUnitId, String adString) {
        this.placementId = placementId;
        this.requestId = requestId;
        this.adUnitId = adUnitId;
        this.adString = adString;
    }
}
