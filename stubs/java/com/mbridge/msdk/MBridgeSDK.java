// Stand-in for Mintegral SDK (com.mbridge.msdk): the SDK object; init answers through its listener.
package com.mbridge.msdk;

import android.content.Context;
import com.mbridge.msdk.out.SDKInitStatusListener;
import java.util.HashMap;
import java.util.Map;

public class MBridgeSDK {
    public Map<String, String> getMBConfigurationMap(String appId, String appKey) {
        Map<String, String> map = new HashMap<>();
        map.put("appId", appId);
        map.put("appKey", appKey);
        return map;
    }

    /**
     * Answers on the calling thread before returning, where Mintegral reports init later.
     */
    public void initAsync(Map<String, String> config, Context context, SDKInitStatusListener listener) {
        if (config.get("appId") == null || config.get("appKey") == null) {
            listener.onInitFail("missing app id or app key");
        } else {
            listener.onInitSuccess();
        }
    }
}
