// Stand-in for AppsFlyer's AppsFlyerConversionListener (the AppsFlyer SDK's internals vary by
// release; see the AppsFlyerLib stand-in).
package com.appsflyer;

import java.util.Map;

public interface AppsFlyerConversionListener {
    void onConversionDataSuccess(Map<String, Object> conversionData);

    void onConversionDataFail(String error);

    void onAppOpenAttribution(Map<String, String> attributionData);

    void onAttributionFailure(String error);
}
