/*
 * ViewModel fields for the wheel web view, kept across configuration changes.
 */
package web.callbacks;

import androidx.lifecycle.ViewModel;

public final class WheelWebViewState extends ViewModel {
    public boolean loading;
    public String sessionId;
    public String adUnitId;
    public boolean bannerRequested;
}
