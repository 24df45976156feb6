// Stand-in for AppsFlyer's AppsFlyerLib (the SDK's internal classes that the code calls change from
// release to release): it keeps the customer user id and the in-app events logged, and on start
// answers the conversion listener with the data of an organic first launch.
package com.appsflyer;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private String devKey;
    private AppsFlyerConversionListener conversionListener;
    private String customerUserId;
    private boolean launched;
    public final List<String> loggedEvents = Collections.synchronizedList(new ArrayList<>());

    private AppsFlyerLib() {
    }

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        this.devKey = devKey;
        this.conversionListener = listener;
        return this;
    }

    public void start(Context context) {
        if (devKey == null) {
            return;
        }
        Map<String, Object> data = new HashMap<>();
        data.put("af_status", "Organic");
        data.put("install_time", String.valueOf(System.currentTimeMillis()));
        data.put("is_first_launch", !launched);
        launched = true;
        if (conversionListener != null) {
            conversionListener.onConversionDataSuccess(data);
        }
    }

    public void setCustomerUserId(String id) {
        customerUserId = id;
    }

    public String getCustomerUserId() {
        return customerUserId;
    }

    public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
        loggedEvents.add(eventName);
    }
}
