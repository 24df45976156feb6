package app.ads.interstitial;

import android.os.Handler;

import androidx.annotation.NonNull;

import ads2.ShowableAd;
import app.events.AdImpressionTracker;
import app.ads.config.AdLoaderConfig;
import app.ads4.AdCallbacks;

import com.gallarel.android.ad.base.AdLoadingSession;
import com.gallarel.android.ad.base.AdLoadingSession.AdLoadingStatus;
import com.gallarel.android.models.AdInfo;

import java.util.WeakHashMap;

/**
 * Coordinates loading of ads.
 */
public final class AdLoadManager {
    /**
     * Callback interface for status of load operation.
     */
    public interface Listener {
    }

    public final AdImpressionTracker analytics;
    public final WeakHashMap<String, AdCallbacks> activeRequests = new WeakHashMap<>();
    public final AdLoaderConfig config;
    public final Handler handler;
    public final WeakHashMap<AdInfo, ShowableAd> readyAds;

    public AdLoadManager(@NonNull AdImpressionTracker analytics, @NonNull AdLoaderConfig config, @NonNull Handler handler, @NonNull WeakHashMap<AdInfo, ShowableAd> readyAds) {
        this.analytics = analytics;
        this.config = config;
        this.handler = handler;
        this.readyAds = readyAds;
    }

    /**
     * Indicates that the load operation is finished for [adInfo].
     * If the current status is still in [AdLoadingStatus#LOADING],
     * this implementation also checks whether the ad can now be loaded (based on the ad source priority)
     * and hands the ad to the queue; otherwise the ad is kept as ready for later use.
     */
    public void markReady(@NonNull AdLoadingSession session, int index, @NonNull AdInfo adInfo, @NonNull ShowableAd ad, @NonNull Listener listener) {
        session.setStatus(index, AdLoadingStatus.LOAD_SUCCESS);

        if (session.loadingStatus != AdLoadingStatus.LOADING) {
            readyAds.put(adInfo, ad);
            return;
        }

        if (canLoad(session, index)) {
            session.loadingStatus = AdLoadingStatus.LOAD_SUCCESS;
            QueueListener queueListener = (QueueListener) listener;
            queueListener.queue.pending.add(ad);
            queueListener.queue.loading = false;
        } else {
            readyAds.put(adInfo, ad);
        }
    }

    /**
     * Indicates that the load operation failed for the ad at [index].
     * If the current status is still in [AdLoadingStatus#LOADING],
     * this implementation also checks whether an already loaded ad of the next priority can be used
     * and hands it to the queue.
     *
     * If no ad source is still loading, the result is [AdLoadingStatus#LOAD_FAILURE].
     */
    public void markFailed(@NonNull AdLoadingSession session, int index, @NonNull Listener listener) {
        session.setStatus(index, AdLoadingStatus.LOAD_FAILURE);

        if (session.loadingStatus != AdLoadingStatus.LOADING) return;

        if (canLoad(session, index)) {
            ShowableAd cachedAd = null;
            for (int i = 0; i < session.getAdInfos().size(); i++) {
                AdLoadingStatus status = session.getStatus(i);
                AdInfo adInfo = (AdInfo) session.getAdInfos().get(i);
                if (status == AdLoadingStatus.LOADING) {
                    break;
                }
                if (status == AdLoadingStatus.LOAD_SUCCESS) {
                    cachedAd = readyAds.get(adInfo);
                    break;
                }
            }

            if (cachedAd != null) {
                readyAds.remove(cachedAd.getAdInfo());
                session.loadingStatus = AdLoadingStatus.LOAD_SUCCESS;
                cachedAd.getAdInfo();
                QueueListener queueListener = (QueueListener) listener;
                queueListener.queue.pending.add(cachedAd);
                queueListener.queue.loading = false;
                return;
            }
        }
        boolean isAllAdInfosFailed = true;
        int i = 0;
        while (i < session.getAdInfos().size() && isAllAdInfosFailed) {
            if (session.getStatus(i) == AdLoadingStatus.LOADING) {
                isAllAdInfosFailed = false;
            }
            ++i;
        }
        if (isAllAdInfosFailed) {
            session.loadingStatus = AdLoadingStatus.LOAD_FAILURE;
            ((QueueListener) listener).queue.loading = false;
        }
    }

    /**
     * Ads with a higher priority than [adIndex] go first.
     * So this function checks for higher priority status, if there is still one (or more) ad source loading,
     * [adIndex] should not trigger anything.
     */
    public boolean canLoad(@NonNull AdLoadingSession session, int adIndex) {
        // adIndex == 0 means it is in the highest priority
        if (adIndex == 0) {
            return true;
        }

        for (int i = 0; i < adIndex; i++) {
            if (session.getStatus(i) == AdLoadingStatus.LOADING) {
                return false;
            }
        }

        return true;
    }
}
