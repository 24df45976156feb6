package app.ads;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallarel.android.api.BuzzBreakException;
import com.gallarel.android.models.OfferWallInfo;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import admanager.AdResultHandler;
import app.api.ApiAsyncTask;
import app.api.ApiClient;
import app.api.OfferwallInfoRequest;
import app.api.TaskExecutor;
import app.events.AdImpressionTracker;
import app.offerwall.adfly.AdflyOfferWallAdapter;
import app.offerwall.OfferWall;
import app.profile.UserProfile;
import app.youmi.YoumiOfferWall;
import offerwall.preferences.OfferwallPreferences;
import offerwall.privonor.PrivonorOfferwall;
import preferences.store.TimestampStore;

/**
 * Owns the offerwalls: the registry the page's offerwall commands look up by platform, the keys
 * the backend gives the signed-in user (LoadTask, run after sign-in) and the profile they are given.
 */
public final class AdManager {
    public final TimestampStore settings;
    public final TaskExecutor executor;
    public final OfferwallPreferences preferences;
    public final AdImpressionTracker tracker;
    public final boolean enabled;
    public final OfferWalls offerWalls;

    public AdManager(@NonNull TimestampStore settings, @NonNull TaskExecutor executor, @NonNull OfferwallPreferences preferences,
            @NonNull AdImpressionTracker tracker, boolean enabled) {
        this.settings = settings;
        this.executor = executor;
        this.preferences = preferences;
        this.tracker = tracker;
        this.enabled = enabled;
        this.offerWalls = new OfferWalls(new AdflyOfferWallAdapter(settings, tracker, enabled),
                new YoumiOfferWall(settings, tracker, enabled), new PrivonorOfferwall(settings, tracker, enabled));
    }

    /** Hands the user's gender and birthday to every offerwall. */
    public final void setUserProfile(@NonNull Context context, @NonNull UserProfile profile) {
        for (OfferWall offerWall : offerWalls.all) {
            offerWall.load(context, profile);
        }
    }

    /** The offerwalls by platform name ("privonor", ...). */
    public static final class OfferWalls {
        public final List<OfferWall> all;

        public OfferWalls(@NonNull OfferWall... offerWalls) {
            this.all = Collections.unmodifiableList(Arrays.asList(offerWalls));
        }

        @Nullable
        public final OfferWall find(@Nullable String platform) {
            for (OfferWall offerWall : all) {
                if (offerWall.getKey().equals(platform)) {
                    return offerWall;
                }
            }
            return null;
        }
    }

    /** Fetches the user's offerwall keys and hands them to the result handler. */
    public static final class LoadTask extends ApiAsyncTask<OfferWallInfo> {
        public final AdResultHandler handler;

        public LoadTask(@NonNull AdResultHandler handler) {
            super(handler.activity);
            this.handler = handler;
        }

        @Override
        public OfferWallInfo executeRequest() throws BuzzBreakException {
            ApiClient client = apiClient;
            Objects.requireNonNull(client);
            return (OfferWallInfo) new OfferwallInfoRequest(client).execute();
        }

        @Override
        public void onSuccess(@NonNull OfferWallInfo info) {
            handler.onResult(info);
        }

        @Override
        public void onError(@NonNull BuzzBreakException error) {
            // The offerwalls keep the keys they had; ApiAsyncTask has recorded the error.
        }
    }
}
