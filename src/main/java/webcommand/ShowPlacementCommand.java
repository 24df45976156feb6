/*
 * Shows an interstitial for the placement query parameter through the fragment's
 * InterstitialAdManager. It reloads the placement's config first unless a recent load is still
 * within its cache period. A fresh load runs an ApiTask on the manager's task executor with a
 * LoadRequest callback, while a reuse calls loadInterstitial directly with the stored config.
 */
package webcommand;

import android.content.Context;
import android.net.Uri;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.gallarel.android.models.AdConfig;
import com.gallarel.android.models.AdConfigValue;
import com.gallarel.android.ui.web.WheelWebViewFragment;

import app.ads.interstitial.InterstitialAdManager;
import app.ads.interstitial.LoadRequest;

public final class ShowPlacementCommand extends WebCommand {
    public final WebCommandHost host;
    public final String placementName;

    @Override
    public final void execute() {
        WheelWebViewFragment fragment = (WheelWebViewFragment) host;
        if (fragment.getActivity() != null) {
            InterstitialAdManager manager = fragment.interstitialAdManager;
            FragmentActivity activity = fragment.getActivity();
            // loadingRequests holds a last load time per placement, and it is compared with
            // SystemClock.uptimeMillis, so stored values must come from that clock. Example:
            // loaded at 10000, now 40000, period 60000 gives 30000 <= 60000, so the stored config
            // is reused.
            Long lastLoadTime = (Long) manager.loadingRequests.get(placementName);
            boolean needsLoad = true;
            // No recorded time, no stored config, or a period of 0 or less each leave needsLoad
            // true.
            if (lastLoadTime != null) {
                AdConfig placement = manager.adRepository.getAdConfig(placementName);
                if (placement != null) {
                    AdConfigValue config = (AdConfigValue) placement;
                    // a recently loaded placement is reused while its cache duration lasts
                    if (config.expiredPeriodInMillis > 0
                            && SystemClock.uptimeMillis() - lastLoadTime <= config.expiredPeriodInMillis) {
                        needsLoad = false;
                    }
                }
            }
            if (needsLoad) {
                LoadRequest callback = new LoadRequest(manager, placementName, activity);
                manager.taskExecutor.execute(new InterstitialAdManager.ApiTask(callback, placementName));
            } else {
                manager.loadInterstitial(activity, placementName, manager.adRepository.getAdConfig(placementName));
            }
        }
    }

    public ShowPlacementCommand(@NonNull Context context, @NonNull Uri uri, @NonNull WebCommandHost host) {
        super(context);
        this.host = host;
        placementName = uri.getQueryParameter("placement");
    }
}
