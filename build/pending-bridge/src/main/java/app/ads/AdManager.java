package app.ads;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.List;

import app.api.TaskExecutor;
import app.events.AdImpressionTracker;
import app.offerwall.OfferWall;
import app.offerwall.adfly.AdflyOfferWallAdapter;
import app.profile.UserProfile;
import app.youmi.YoumiOfferWall;
import offerwall.preferences.OfferwallPreferences;
import offerwall.privonor.PrivonorOfferwall;
import preferences.store.TimestampStore;

/**
 * Owns the app's offer walls, one per platform (found by the wall's key), and hands them the
 * user's profile.
 */
public final class AdManager {
    public final TimestampStore timestampStore;
    public final TaskExecutor taskExecutor;
    public final OfferwallPreferences preferences;
    public final AdImpressionTracker tracker;
    public final boolean enabled;
    public final OfferWalls offerWalls;

    public AdManager(@NonNull TimestampStore timestampStore, @NonNull TaskExecutor taskExecutor,
                     @NonNull OfferwallPreferences preferences, @NonNull AdImpressionTracker tracker, boolean enabled) {
        this.timestampStore = timestampStore;
        this.taskExecutor = taskExecutor;
        this.preferences = preferences;
        this.tracker = tracker;
        this.enabled = enabled;
        this.offerWalls = new OfferWalls(Arrays.asList(
                new PrivonorOfferwall(timestampStore, tracker, enabled),
                new AdflyOfferWallAdapter(timestampStore, tracker, enabled),
                new YoumiOfferWall(timestampStore, tracker, enabled)));
    }

    /** The page's setUserProfile: every offer wall gets the gender and birthday. */
    public void setUserProfile(@NonNull Context context, @NonNull UserProfile profile) {
        for (OfferWall wall : offerWalls.walls) {
            wall.load(context, profile);
        }
    }

    public static final class OfferWalls {
        public final List<OfferWall> walls;

        public OfferWalls(@NonNull List<OfferWall> walls) {
            this.walls = walls;
        }

        @Nullable
        public OfferWall find(@NonNull String platform) {
            for (OfferWall wall : walls) {
                if (wall.getKey().equals(platform)) {
                    return wall;
                }
            }
            return null;
        }
    }
}
