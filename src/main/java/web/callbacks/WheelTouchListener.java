/*
 * Reports short taps on the view as click_event analytics with the tap position, throttled by the
 * tracker's minimum interval. It acts only when the tracker exists, is enabled, has a positive
 * interval and has a session id.
 */
package web.callbacks;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.gallarel.android.ui.web.WheelWebViewFragment;

import java.util.HashMap;

import webfeatures.ClickTracker;

public final class WheelTouchListener implements View.OnTouchListener {
    public final WheelWebViewFragment fragment;

    public WheelTouchListener(WheelWebViewFragment fragment) { this.fragment = fragment; }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        ClickTracker clickTracker = fragment.clickTracker;
        if (clickTracker != null && clickTracker.enabled && clickTracker.minIntervalMs > 0L && clickTracker.sessionId != null) {
            int action = event.getAction();
            if (action != MotionEvent.ACTION_DOWN) {
                // A short tap, not closer to the last reported click than the minimum interval
                if (action == MotionEvent.ACTION_UP && event.getEventTime() - clickTracker.downTime <= 150L
                        && SystemClock.uptimeMillis() - clickTracker.lastClickTime >= clickTracker.minIntervalMs) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("session_id", clickTracker.sessionId);
                    params.put("location_x", event.getX());
                    params.put("location_y", event.getY());
                    clickTracker.analytics.sendEvent("click_event", params);
                    clickTracker.lastClickTime = SystemClock.uptimeMillis();
                }
            } else {
                clickTracker.downTime = event.getEventTime();
            }
        }
        // Returning false never consumes the touch, so the view still handles it.
        return false;
    }
}
