package app.callbacks;

import java.util.HashMap;
import java.util.Map;

/**
 * The GMA query infos made for SCAR placements, by placement id.
 */
public final class QueryInfoStore {
    public final Map<String, Object> queryInfos = new HashMap<>();

    public Object getQueryInfo(String placementId) {
        return queryInfos.get(placementId);
    }
}
