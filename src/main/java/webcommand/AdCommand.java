/*
 * Runs an ad request that a web page in the wheel screen asks for, using query parameters read
 * from the command's Uri. The constructor keeps two parameters chosen by mode, and execute then
 * either drives the host fragment's rewarded-video loader or opens an offer wall through the
 * fragment's ad manager. Both paths tag every analytics event of one run with a fresh random
 * session id. Both do nothing when the fragment has no activity. The host must be a
 * WheelWebViewFragment, since execute casts it.
 */
package webcommand;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.gallarel.android.ad.base.AdSession;
import com.gallarel.android.models.AdConfig;
import com.gallarel.android.models.AdConfigValue;
import com.gallarel.android.ui.web.WheelWebViewFragment;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import ads.loader.AdConfigCallback;
import ads.loader.RewardedVideoLoader;
import app.adbase.AdController;
import app.ads.AdManager;
import app.dialog.StringResources;
import app.offerwall.OfferWall;
import dialogs.DialogUtils;
import ui.DialogKeys;
import ui.InfoDialogFragment;
import web.callbacks.WheelCancelListener;

public final class AdCommand extends WebCommand {
    // 0 shows a rewarded video, any other mode shows an offer wall
    public final int mode;
    /**
     * Cast to WheelWebViewFragment in execute, so any other host type makes execute throw
     * ClassCastException.
     */
    public final WebCommandHost host;
    // placement in mode 0, platform otherwise
    public final String placementOrPlatform;
    // extra in mode 0, unit id otherwise
    public final String extraOrUnitId;

    /**
     * Mode 1 reads platform and unit_id, and every other value, 0 included, reads placement and
     * extra; an absent parameter is stored as null, since getQueryParameter returns null for
     * missing keys.
     */
    public AdCommand(Context context, Uri uri, WebCommandHost host, int mode) {
        super(context);
        this.mode = mode;
        this.host = host;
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
                        RewardedVideoLoader manager = fragment.rewardedVideoLoader;
                        FragmentActivity activity = fragment.getActivity();
                        WheelWebViewFragment.RewardedVideoCallback listener =
                                new WheelWebViewFragment.RewardedVideoCallback(fragment);
                        RewardedVideoLoader.RewardedEventListener callback = listener;
                        // One id per call, shared by the start event, the AdSession and the config
                        // callback, so all flow events of this request carry the same id.
                        String sessionId = UUID.randomUUID().toString();
                        Map<String, Object> startParams = manager.createFlowParams(placementName, sessionId);
                        startParams.put("flow_step", "start");
                        manager.eventTracker.sendEvent("ad_flow", startParams);
                        // Held weakly so the queued request and the posted network fetch do not
                        // keep the activity reachable once it is gone.
                        WeakReference activityReference = new WeakReference<>(activity);
                        AdConfig placement;
                        // A placement with no stored config still gets one built on the spot with
                        // the rewarded_video_ad type, so the flow goes on for unknown placement
                        // names.
                        if (manager.adConfigStore.getAdConfig(placementName) != null) {
                            placement = manager.adConfigStore.getAdConfig(placementName);
                        } else {
                            placement = AdConfig.create(placementName, "rewarded_video_ad");
                        }
                        if (placement != null) {
                            // Overwrites whatever session and listener the loader held before; the
                            // loader keeps only one of each at a time.
                            manager.currentSession = new AdSession(sessionId, placement, extra);
                            manager.currentSession.status = AdSession.AdStatus.LOADING;
                            manager.listener = listener;
                            // When the loader allows a fresh load, the config is fetched on the
                            // request executor and AdConfigCallback carries the rest of the flow.
                            // Otherwise the branch below tries the ad pool with the config already
                            // stored.
                            if (manager.canLoadAd(placementName)) {
                                Map<String, Object> configParams = manager.createFlowParams(placementName, sessionId);
                                configParams.put("flow_step", "get_ad_config_start");
                                manager.eventTracker.sendEvent("ad_flow", configParams);
                                AdConfigCallback configCallback = new AdConfigCallback(manager, placementName,
                                        sessionId, activityReference, extra, listener);
                                manager.requestExecutor.execute(new RewardedVideoLoader.RewardedAdRequest(configCallback, placementName));
                            } else {
                                AdSession session = manager.currentSession;
                                AdConfig loaded = manager.adConfigStore.getAdConfig(placementName);
                                // The stored config is cast to AdConfigValue to read its ad list;
                                // a missing config or an empty list ends the flow at once through
                                // onLoadFailed.
                                if (loaded != null && !((AdConfigValue) loaded).adInfos.isEmpty()) {
                                    session.adGroup = loaded;
                                    // A ready ad from the pool is shown at once. With none, an
                                    // empty-cache event is sent and the network fetch is posted to
                                    // the main thread through mainHandler.
                                    AdController adapter = manager.loaderPool.pollReadyAd(placementName);
                                    if (adapter == null) {
                                        manager.trackEmptyCache(placementName, session.sessionId);
                                        manager.mainHandler.post(() -> manager.fetchAdFromNetwork(activityReference, placementName,
                                                session, callback));
                                    } else {
                                        manager.showCachedAd(activityReference, adapter, session, listener);
                                        manager.trackCacheAvailable(session, adapter.getInfo(), adapter.getStatus());
                                    }
                                } else {
                                    listener.onLoadFailed(placementName, session.sessionId, extra);
                                }
                            }
                        }
                        // Reached whether or not the ad flow above ran; the dialog goes into the
                        // fragment's child fragment manager under DialogKeys.TAG, with a
                        // WheelCancelListener bound to the fragment.
                        WheelCancelListener dialogListener = new WheelCancelListener(fragment);
                        if (fragment.getContext() != null) {
                            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                            DialogUtils.showDialog(DialogKeys.newInstance(dialogListener), childFragmentManager,
                                    DialogKeys.TAG);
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
                        AdManager manager = fragment.adManager;
                        Activity activity = fragment.getActivity();
                        // Unlike the rewarded branch, this id lives only in the analytics events.
                        // Each event map is built anew with the same four keys and differs only in
                        // flow_step.
                        String sessionId = UUID.randomUUID().toString();
                        HashMap<String, Object> startParams = new HashMap<>();
                        startParams.put("flow_step", "start");
                        startParams.put("format", "offer_wall");
                        startParams.put("platform", platform);
                        startParams.put("ad_session_id", sessionId);
                        fragment.adImpressionTracker.sendEvent("ad_flow", startParams);
                        OfferWall provider = manager.offerWalls.find(platform);
                        boolean shown;
                        // The provider must both exist for the platform and report ready for this
                        // activity; failing either, the flow counts as unavailable.
                        if (provider != null && provider.isReady(activity)) {
                            HashMap<String, Object> impressionParams = new HashMap<>();
                            impressionParams.put("flow_step", "impression");
                            impressionParams.put("format", "offer_wall");
                            impressionParams.put("platform", platform);
                            impressionParams.put("ad_session_id", sessionId);
                            fragment.adImpressionTracker.sendEvent("ad_flow", impressionParams);
                            // The provider is looked up again by platform before use. shown is set
                            // true whether or not the activity is still alive here, so a destroyed
                            // activity gets no dialog either.
                            if (!activity.isDestroyed()) {
                                OfferWall current = manager.offerWalls.find(platform);
                                if (current != null) {
                                    current.openUrl(activity, unitId);
                                }
                            }
                            shown = true;
                        } else {
                            // starts loading so the offer wall may be ready next time
                            if (!activity.isDestroyed()) {
                                OfferWall current = manager.offerWalls.find(platform);
                                if (current != null) {
                                    current.showOfferWall(activity);
                                }
                            }
                            HashMap<String, Object> unavailableParams = new HashMap<>();
                            unavailableParams.put("flow_step", "ad_unavailable");
                            unavailableParams.put("format", "offer_wall");
                            unavailableParams.put("platform", platform);
                            unavailableParams.put("ad_session_id", sessionId);
                            fragment.adImpressionTracker.sendEvent("ad_flow", unavailableParams);
                            shown = false;
                        }
                        // Only the not-ready path shows the info dialog; the integer 30 goes in as
                        // the format argument of the message string.
                        if (!shown) {
                            InfoDialogFragment.showInfoDialog(fragment.getChildFragmentManager(),
                                    fragment.getString(StringResources.dialog_offer_wall_not_available_title),
                                    fragment.getString(StringResources.dialog_offer_wall_not_available_message,
                                    Integer.valueOf(30)));
                        }
                    }
                    return;
                }
        }
    }
}
