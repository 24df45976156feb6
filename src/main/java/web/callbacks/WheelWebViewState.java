package web.callbacks;

import androidx.lifecycle.k0_2;

/**
 * Holds the wheel page's loading flag and current ad session and unit ids.
 */
public final class WheelWebViewState extends k0_2 {
    public boolean loading;
    public String sessionId;
    public String adUnitId;
}
