package webcommand;

import android.content.Context;
import android.net.Uri;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.gallarel.android.models.Placement;
import com.gallarel.android.models.PlacementConfig;
import com.gallarel.android.ui.web.WheelWebViewFragment;

import placement.PlacementLoadCallback;
import placement.PlacementManager;

/**
 * A command that shows a named placement, loading its config first unless a cached copy is still
 * fresh.
 */
public final class ShowPlacementCommand extends WebCommand {
    public final WebCommandHost host;
    public final String placementName;

    @Override
    public final void execute() {
        WheelWebViewFragment fragment = (WheelWebViewFragment) host;
        if (fragment.getActivity() != null) {
            PlacementManager manager = fragment.placementManager;
            FragmentActivity activity = fragment.getActivity();
            // No recorded load time means the placement was never loaded, so a load is always
            // started.
            Long lastLoadTime = (Long) manager.lastLoadTimes.get(placementName);
            boolean needsLoad = true;
            if (lastLoadTime != null) {
                Placement placement = manager.placementRepository.find(placementName);
                if (placement != null) {
                    PlacementConfig config = (PlacementConfig) placement;
                    // a recently loaded placement is reused while its cache duration lasts
                    if (config.cacheDurationMillis > 0
                            && SystemClock.uptimeMillis() - lastLoadTime <= config.cacheDurationMillis) {
                        needsLoad = false;
                    }
                }
            }
            if (needsLoad) {
                PlacementLoadCallback callback = new PlacementLoadCallback(manager, placementName, activity);
                manager.configLoader.load(new PlacementManager.LoadTask(callback, placementName));
            } else {
                manager.show(activity, placementName, manager.placementRepository.find(placementName));
            }
        }
    }

    public ShowPlacementCommand(@NonNull Context context, @NonNull Uri uri, @NonNull WebCommandHost host) {
        super(context);
        this.host = host;
        placementName = uri.getQueryParameter("placement");
    }
}
