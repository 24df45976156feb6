/*
 * Tracks loading of an AdConfig's ad infos: statuses keeps one AdLoadingStatus per ad info at the
 * same list index, plus a separate overall loadingStatus, and all of them start as LOADING.
 */
package com.gallarel.android.ad.base;

import androidx.annotation.NonNull;

import com.gallarel.android.models.AdConfig;
import com.gallarel.android.models.AdInfo;

import java.util.ArrayList;
import java.util.List;

public final class AdLoadingSession {
    public final AdConfig adGroup;
    public final ArrayList<AdLoadingStatus> statuses;
    /**
     * Not changed by setStatus; callers set it themselves.
     */
    public AdLoadingStatus loadingStatus;

    public AdLoadingSession(@NonNull AdConfig adGroup) {
        this.adGroup = adGroup;
        statuses = new ArrayList<>(adGroup.getAdInfos().size());
        for (int i = 0; i < adGroup.getAdInfos().size(); i++) {
            statuses.add(AdLoadingStatus.LOADING);
        }
        loadingStatus = AdLoadingStatus.LOADING;
    }

    @NonNull
    public final List<AdInfo> getAdInfos() {
        return adGroup.getAdInfos();
    }

    @NonNull
    public final AdLoadingStatus getStatus(int index) {
        return statuses.get(index);
    }

    /**
     * Out-of-range indexes are ignored silently, while getStatus with the same index throws
     * IndexOutOfBoundsException.
     */
    public final void setStatus(int index, @NonNull AdLoadingStatus status) {
        if (index >= 0 && index < statuses.size()) {
            statuses.set(index, status);
        }
    }

    public enum AdLoadingStatus {
        LOADING,
        LOAD_SUCCESS,
        LOAD_FAILURE
    }
}
