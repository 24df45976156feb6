/*
 * Holds the wheel web view fragment as a PermissionDownloader download listener; the class body
 * adds only that field.
 */
package web.callbacks;

import com.gallarel.android.ui.web.WheelWebViewFragment;

import app.download.PermissionDownloader.DownloadListener2;

public final class WheelDownloadListener implements DownloadListener2 {
    public final WheelWebViewFragment fragment;

    public WheelDownloadListener(WheelWebViewFragment fragment) { this.fragment = fragment; }
}
