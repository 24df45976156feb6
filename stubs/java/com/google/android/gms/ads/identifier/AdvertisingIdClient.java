// Stand-in for Play services' AdvertisingIdClient (the advertising id needs Play services, absent
// here): the device's advertising id is a random UUID made once and kept in the app's private
// preferences; ad tracking is not limited.
package com.google.android.gms.ads.identifier;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;
import java.util.UUID;

public class AdvertisingIdClient {
    private final Context context;
    private Info info;

    public AdvertisingIdClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * No thread check here, unlike Play services, which throws IllegalStateException when this
     * runs on the main thread.
     */
    public static Info getAdvertisingIdInfo(Context context)
            throws IOException, GooglePlayServicesNotAvailableException, GooglePlayServicesRepairableException {
        AdvertisingIdClient client = new AdvertisingIdClient(context);
        client.start();
        try {
            return client.getInfo();
        } finally {
            client.finish();
        }
    }

    /**
     * Never throws the declared exceptions, which Play services throws when it is missing or needs
     * an update.
     */
    public void start() throws IOException, GooglePlayServicesNotAvailableException, GooglePlayServicesRepairableException {
        SharedPreferences prefs = context.getSharedPreferences("adid_settings", Context.MODE_PRIVATE);
        String id = prefs.getString("adid_key", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("adid_key", id).commit();
        }
        info = new Info(id, false);
    }

    public Info getInfo() throws IOException {
        if (info == null) {
            throw new IOException("AdvertisingIdClient is not connected.");
        }
        return info;
    }

    public void finish() {
        info = null;
    }

    public static final class Info {
        private final String id;
        private final boolean limitAdTracking;

        public Info(String id, boolean limitAdTracking) {
            this.id = id;
            this.limitAdTracking = limitAdTracking;
        }

        public String getId() {
            return id;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTracking;
        }
    }
}
