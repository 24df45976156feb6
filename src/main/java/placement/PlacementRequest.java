package placement;

/**
 * One ad request for a placement.
 */
public class PlacementRequest {
    public final String placementId;
    public final String requestId;

    public PlacementRequest(String placementId, String requestId) {
        this.placementId = placementId;
        this.requestId = requestId;
    }
}
