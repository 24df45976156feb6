package webfeatures;

import androidx.annotation.NonNull;

import app.events.AdImpressionTracker;

/**
 * Click reporting settings the page sets through setClickReportEnabled, and the touch times the
 * web view's touch listener keeps to report taps no closer together than minIntervalMs.
 */
public final class ClickTracker {
    public final AdImpressionTracker analytics;
    public boolean enabled;
    public long minIntervalMs;
    public String sessionId;
    public long downTime;
    public long lastClickTime;

    public ClickTracker(@NonNull AdImpressionTracker analytics) {
        this.analytics = analytics;
    }
}
