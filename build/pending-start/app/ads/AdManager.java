/*
 * Builds three offerwalls that share one settings store, tracker and enabled flag, and keeps them
 * in an OfferWalls list that is searched by each wall's key. setUserProfile passes one profile to
 * every wall's load in list order. LoadTask is an API task tied to a handler's activity. It runs
 * the keys request and passes the result to AdResultHandler, which routes each key to the wall
 * found for its platform; a failed request is only recorded with the crash reporter.
 */
package app.ads;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallarel.android.api.BuzzBreakException;
import com.gallarel.android.models.OfferWallInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import admanager.AdResultHandler;
import app.api.ApiAsyncTask;
import app.api.OfferwallInfoRequest;
import app.api.TaskExecutor;
import app.events.AdImpressionTracker;
import app.offerwall.OfferWall;
import app.offerwall.adfly.AdflyOfferWallAdapter;
import app.profile.UserProfile;
import app.youmi.YoumiOfferWall;
import crashreport.CrashReporter;
import offerwall.preferences.OfferwallPreferences;
import offerwall.privonor.PrivonorOfferwall;
import preferences.store.TimestampStore;

/**
 * The app's offerwalls (AdFly, Youmi, Privonor), found by platform name. After sign-in it fetches
 * the offerwall keys from the backend and hands them to the walls; the user's profile goes to every
 * wall.
 */
public final class AdManager {
    public final TimestampStore settings;
    public final TaskExecutor executor;
    public final OfferwallPreferences preferences;
    public final AdImpressionTracker analytics;
    public final boolean enabled;
    public final OfferWalls offerWalls;

    public AdManager(@NonNull TimestampStore settings, @NonNull TaskExecutor executor,
                     @NonNull OfferwallPreferences preferences, @NonNull AdImpressionTracker analytics, boolean enabled) {
        this.settings = settings;
        this.executor = executor;
        this.preferences = preferences;
        this.analytics = analytics;
        this.enabled = enabled;
        // The order set here is the order in which find searches and setUserProfile loads.
        this.offerWalls = new OfferWalls(Arrays.asList(
                new AdflyOfferWallAdapter(settings, analytics, enabled),
                new YoumiOfferWall(settings, analytics, enabled),
                new PrivonorOfferwall(settings, analytics, enabled)));
    }

    public void setUserProfile(@NonNull Context context, @NonNull UserProfile profile) {
        for (OfferWall offerWall : offerWalls.offerWalls) {
            offerWall.load(context, profile);
        }
    }

    /** The walls by their platform name. */
    public static final class OfferWalls {
        public final List<OfferWall> offerWalls;

        public OfferWalls(@NonNull List<OfferWall> offerWalls) {
            // The caller's list is copied, so later changes to it don't affect the walls held
            // here.
            this.offerWalls = new ArrayList<>(offerWalls);
        }

        @Nullable
        public OfferWall find(@Nullable String platform) {
            for (OfferWall offerWall : offerWalls) {
                if (offerWall.getKey().equals(platform)) {
                    return offerWall;
                }
            }
            return null;
        }
    }

    /** Fetches the offerwall keys from the backend and hands them to the handler. */
    public static final class LoadTask extends ApiAsyncTask<OfferWallInfo> {
        public final AdResultHandler handler;

        public LoadTask(@NonNull AdResultHandler handler) {
            // The handler's activity is passed to the base task.
            super(handler.activity);
            this.handler = handler;
        }

        @Override
        public OfferWallInfo executeRequest() throws BuzzBreakException {
            // apiClient comes from ApiAsyncTask, and the result is cast to OfferWallInfo.
            return (OfferWallInfo) new OfferwallInfoRequest(apiClient).execute();
        }

        @Override
        public void onError(@NonNull BuzzBreakException error) {
            // A failed fetch only records the error, so no wall receives a key.
            CrashReporter.recordException(error);
        }

        @Override
        public void onSuccess(@NonNull OfferWallInfo info) {
            handler.onOfferWallInfo(info);
        }
    }
}
