/*
 * ScarError in the GMA domain for ads shown before they are loaded.
 */
package scar.ads;

import com.unity3d.scar.adapter.common.GMAEvent;

import placement.PlacementRequest;

public final class ScarNotLoadedError extends ScarError {

    public ScarNotLoadedError(GMAEvent errorCategory, Object... errorArguments) {
        super(errorCategory, null, errorArguments);
    }

    public static ScarNotLoadedError notLoaded(PlacementRequest request) {
        // For placement "p1" this reads "Cannot show ad that is not loaded for placement p1".
        String description = String.format("Cannot show ad that is not loaded for placement %s", request.placementId);

        // The String overload is chosen, so description becomes the error description and the
        // arguments are the placement id, the request id and the description again.
        return new ScarNotLoadedError(
                GMAEvent.AD_NOT_LOADED_ERROR,
                description,
                request.placementId,
                request.requestId,
                description
        );
    }

    public ScarNotLoadedError(GMAEvent errorCategory, String errorDescription, Object... errorArguments) {
        super(errorCategory, errorDescription, errorArguments);
    }

    @Override public String getDomain() { return "GMA"; }
}
