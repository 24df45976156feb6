// Stand-in for the maker's offerwall SDK (io.privonor.sdk.Privonor), which can't be had. It keeps
// what init and setProfile were given; the offerwall it opens is an empty activity intent.
package io.privonor.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.Date;

public final class Privonor {
    private static String appKey;
    private static Options options;
    private static PrivonorGender profileGender;
    private static Date profileBirthday;

    private Privonor() {
    }

    public static final class Options {
        public String userId;
        public String processName;
        public PrivonorUserProfile userProfile;

        public Options setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public Options setApplicationProcessName(String processName) {
            this.processName = processName;
            return this;
        }

        public Options setUserProfile(PrivonorUserProfile userProfile) {
            this.userProfile = userProfile;
            return this;
        }
    }

    public static void init(Activity activity, String key, Options opts, PrivonorInitialisationListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (key == null || key.isEmpty() || opts == null || opts.userId == null) {
                listener.onInitialisationError(new PrivonorException("App key and user id are required"));
                return;
            }
            appKey = key;
            options = opts;
            listener.onInitialisationFinished();
        });
    }

    public static boolean isInitialized() {
        return appKey != null;
    }

    public static boolean canShowOfferwall(Context context) {
        return isInitialized();
    }

    public static void setProfile(Context context, String userId, PrivonorGender gender, Date birthday)
            throws PrivonorNotInitializedException {
        if (!isInitialized()) {
            throw new PrivonorNotInitializedException();
        }
        profileGender = gender;
        profileBirthday = birthday;
    }

    public static PrivonorGender getProfileGender() {
        return profileGender;
    }

    public static Intent getOfferwallIntent(Activity activity) throws PrivonorException {
        if (!isInitialized()) {
            throw new PrivonorNotInitializedException();
        }
        return new Intent("io.privonor.sdk.OFFERWALL").setPackage(activity.getPackageName())
                .putExtra("app_key", appKey).putExtra("user_id", options.userId);
    }
}
