package webcommand;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.gallarel.android.ad.base.AdSession;
import com.gallarel.android.models.Placement;
import com.gallarel.android.models.PlacementConfig;
import com.gallarel.android.ui.web.WheelWebViewFragment;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import adapters.AdAdapter;
import ads.ConfigLoadCallback;
import ads.RewardedAdManager;
import callbacks.AdLoadingDialogListener;
import dialogs.LoadingDialog;
import dialogs.MessageDialog;
import offerwall.OfferWallManager;
import offerwallsdk.OfferWallProvider;
import res.Strings;
import util.UiUtils;

/**
 * A command that shows a rewarded video or an offer wall, chosen by mode.
 */
public final class AdCommand extends WebCommand {
    // 0 shows a rewarded video, any other mode shows an offer wall
    public final int mode;
    public final WebCommandHost host;
    // placement in mode 0, platform otherwise
    public final String placementOrPlatform;
    // extra in mode 0, unit id otherwise
    public final String extraOrUnitId;

    public AdCommand(Context context, Uri uri, WebCommandHost host, int mode) {
        super(context);
        this.mode = mode;
        this.host = host;
        // As in the other commands, only mode 1 reads platform and unit_id; every other mode reads
        // placement and extra.
        if (mode != 1) {
            placementOrPlatform = uri.getQueryParameter("placement");
            extraOrUnitId = uri.getQueryParameter("extra");
        } else {
            placementOrPlatform = uri.getQueryParameter("platform");
            extraOrUnitId = uri.getQueryParameter("unit_id");
        }
    }

    @Override
    public final void execute() {
        switch (mode) {
            case 0:
                {
                    String placementName = placementOrPlatform;
                    String extra = extraOrUnitId;
                    WheelWebViewFragment fragment = (WheelWebViewFragment) host;
                    if (fragment.getActivity() != null) {
                        RewardedAdManager manager = fragment.rewardedAdManager;
                        FragmentActivity activity = fragment.getActivity();
                        WheelWebViewFragment.RewardedAdListener listener =
                                new WheelWebViewFragment.RewardedAdListener(fragment);
                        RewardedAdManager.Listener callback = listener;
                        // A fresh session id ties together all ad_flow events of this one request.
                        String sessionId = UUID.randomUUID().toString();
                        Map<String, Object> startParams = manager.eventParams(placementName, sessionId);
                        startParams.put("flow_step", "start");
                        manager.analytics.logEvent("ad_flow", startParams);
                        // A weak reference keeps the activity collectable while the config or ad
                        // loads asynchronously.
                        WeakReference activityReference = new WeakReference<>(activity);
                        Placement placement;
                        if (manager.placementRepository.find(placementName) != null) {
                            placement = manager.placementRepository.find(placementName);
                        } else {
                            // An unknown placement gets a default rewarded video placement so the
                            // flow can still continue.
                            placement = Placement.create(placementName, "rewarded_video_ad");
                        }
                        if (placement != null) {
                            // A new session replaces any previous one on the manager, and its
                            // listener becomes the current one.
                            manager.session = new AdSession(sessionId, placement, extra);
                            manager.session.status = AdSession.AdStatus.LOADING;
                            manager.listener = listener;
                            if (manager.shouldFetchConfig(placementName)) {
                                Map<String, Object> configParams = manager.eventParams(placementName, sessionId);
                                configParams.put("flow_step", "get_ad_config_start");
                                manager.analytics.logEvent("ad_flow", configParams);
                                ConfigLoadCallback configCallback = new ConfigLoadCallback(manager, placementName,
                                        sessionId, activityReference, extra, listener);
                                // The config load continues the flow in its callback; nothing
                                // below waits for it.
                                manager.configLoader.load(new RewardedAdManager.ConfigTask(configCallback, placementName));
                            } else {
                                AdSession session = manager.session;
                                Placement loaded = manager.placementRepository.find(placementName);
                                // A placement without ad units is reported as unavailable instead
                                // of attempting a load.
                                if (loaded != null && !((PlacementConfig) loaded).adUnits.isEmpty()) {
                                    session.placement = loaded;
                                    AdAdapter adapter = manager.adapterCache.find(placementName);
                                    if (adapter == null) {
                                        manager.requestAd(placementName, session.id);
                                        // The load is posted to the handler, so it runs after this
                                        // method returns.
                                        manager.handler.post(() -> manager.loadAd(activityReference, placementName,
                                                session, callback));
                                    } else {
                                        manager.showAd(activityReference, adapter, session, listener);
                                        manager.logAdSource(session, adapter.getPlatform(), adapter.getUnitId());
                                    }
                                } else {
                                    listener.onAdUnavailable(placementName, session.id, extra);
                                }
                            }
                        }
                        // The loading dialog is shown in every rewarded case, including when the
                        // ad was unavailable.
                        AdLoadingDialogListener dialogListener = new AdLoadingDialogListener(fragment);
                        if (fragment.getContext() != null) {
                            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                            UiUtils.showDialog(LoadingDialog.newInstance(dialogListener), childFragmentManager,
                                    LoadingDialog.TAG);
                        }
                    }
                    return;
                }
            default:
                {
                    String platform = placementOrPlatform;
                    String unitId = extraOrUnitId;
                    WheelWebViewFragment fragment = (WheelWebViewFragment) host;
                    if (fragment.getActivity() != null) {
                        OfferWallManager manager = fragment.offerWallManager;
                        Activity activity = fragment.getActivity();
                        String sessionId = UUID.randomUUID().toString();
                        HashMap<String, Object> startParams = new HashMap<>();
                        startParams.put("flow_step", "start");
                        startParams.put("format", "offer_wall");
                        startParams.put("platform", platform);
                        startParams.put("ad_session_id", sessionId);
                        manager.analytics.logEvent("ad_flow", startParams);
                        OfferWallProvider provider = manager.providers.find(platform);
                        boolean shown;
                        // The offer wall is shown only when its provider exists and reports itself
                        // ready for this activity.
                        if (provider != null && provider.isReady(activity)) {
                            HashMap<String, Object> impressionParams = new HashMap<>();
                            impressionParams.put("flow_step", "impression");
                            impressionParams.put("format", "offer_wall");
                            impressionParams.put("platform", platform);
                            impressionParams.put("ad_session_id", sessionId);
                            manager.analytics.logEvent("ad_flow", impressionParams);
                            if (!activity.isDestroyed()) {
                                // The provider is looked up again before use, and nothing is shown
                                // if the activity is already destroyed.
                                OfferWallProvider current = manager.providers.find(platform);
                                if (current != null) {
                                    current.show(activity, unitId);
                                }
                            }
                            // Shown is set even if show was skipped, so no unavailable dialog
                            // appears in that case.
                            shown = true;
                        } else {
                            // starts loading so the offer wall may be ready next time
                            if (!activity.isDestroyed()) {
                                OfferWallProvider current = manager.providers.find(platform);
                                if (current != null) {
                                    current.load(activity);
                                }
                            }
                            HashMap<String, Object> unavailableParams = new HashMap<>();
                            unavailableParams.put("flow_step", "ad_unavailable");
                            unavailableParams.put("format", "offer_wall");
                            unavailableParams.put("platform", platform);
                            unavailableParams.put("ad_session_id", sessionId);
                            manager.analytics.logEvent("ad_flow", unavailableParams);
                            shown = false;
                        }
                        if (!shown) {
                            MessageDialog.show(fragment.getChildFragmentManager(),
                                    fragment.getString(Strings.dialog_offer_wall_not_available_title),
                                    fragment.getString(Strings.dialog_offer_wall_not_available_message,
                                    Integer.valueOf(30)));
                        }
                    }
                    return;
                }
        }
    }
}
