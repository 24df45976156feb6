/*
 * Adapts the "adfly" offer wall to BaseOfferWall, registering under that name with the shared
 * timestamp store. Opening a URL starts AdFlyWebViewActivity with the URL passed as an extra.
 * Release, refresh, show and open are empty methods, and readiness is always true whatever the
 * context.
 */
package app.offerwall.adfly;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.gallarel.android.models.OfferWallKey;
import com.gallarel.android.offerwall_adapter.adfly.ui.AdFlyWebViewActivity;

import app.events.AdImpressionTracker;
import app.offerwall.BaseOfferWall;
import crashreport.CrashReporter;
import preferences.store.TimestampStore;

public final class AdflyOfferWallAdapter extends BaseOfferWall {
    /**
     * Only the store reaches the superclass, together with the fixed key "adfly".
     */
    public AdflyOfferWallAdapter(@NonNull TimestampStore store,
                                 @NonNull AdImpressionTracker tracker,
                                 boolean ggFeedbackEventAdBalanceReload) {
        super("adfly", store);
    }

    @Override
    public final void openUrl(@NonNull Activity activity, @NonNull String url) {
        // Any exception from building or starting the activity, such as the activity not being
        // resolvable, is reported to CrashReporter and swallowed, so callers never see a failure.
        try {
            Intent intent = new Intent(activity, AdFlyWebViewActivity.class);
            // The target activity reads the page to load from the "url" extra.
            intent.putExtra("url", url);
            activity.startActivity(intent);
        } catch (Exception e) {
            CrashReporter.recordException(e);
        }
    }

    @Override
    public final void release() {

    }

    @Override
    public final void refresh() {

    }

    @Override
    public final boolean isReady(@NonNull Context context) {
        // Returns true without checking the context or any loaded state.
        return true;
    }

    @Override
    public final void showOfferWall(@NonNull Activity activity) {

    }

    @Override
    public final void openOfferWall(@NonNull Activity activity, @NonNull OfferWallKey offerWallKey) {

    }
}
