/*
 * Offer wall whose working method is openUrl, which opens a URL in YoumiWebViewActivity. isReady
 * always answers true, while showOfferWall, openOfferWall, refresh and release have empty bodies.
 */
package app.youmi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.gallarel.android.models.OfferWallKey;
import com.gallarel.android.offerwall_adapter.youmi.ui.YoumiWebViewActivity;

import app.events.AdImpressionTracker;
import app.offerwall.BaseOfferWall;
import crashreport.CrashReporter;
import preferences.store.TimestampStore;

public final class YoumiOfferWall extends BaseOfferWall {

    @Override
    public final void showOfferWall(@NonNull Activity context) {
    }

    public YoumiOfferWall(@NonNull TimestampStore store, @NonNull AdImpressionTracker config, boolean enabled) {
        // Only the fixed key and the timestamp store reach the base class.
        super("youmi", store);
    }

    @Override
    public final boolean isReady(@NonNull Context context) {
        return true;
    }

    @Override
    public final void openOfferWall(@NonNull Activity activity, @NonNull OfferWallKey key) {
    }

    @Override
    public final void openUrl(@NonNull Activity activity, @NonNull String url) {
        try {
            // Static read made before the activity is launched.
            Intent intent = new Intent(activity, YoumiWebViewActivity.class);
            // The URL travels to the activity under the "url" extra key.
            intent.putExtra("url", url);
            activity.startActivity(intent);
        } catch (Exception e) {
            CrashReporter.recordException(e);
        }
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final void release() {
    }
}
