/*
 * Treats any download the web view starts as a page URL change on the fragment.
 */
package web.callbacks;

import android.webkit.DownloadListener;

import com.gallarel.android.ui.web.WebViewFragment;

public final class WebDownloadListener implements DownloadListener {
    public final WebViewFragment fragment;

    public WebDownloadListener(WebViewFragment fragment) { this.fragment = fragment; }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // Only the URL is forwarded; the user agent, content disposition, MIME type and length are
        // dropped.
        fragment.onPageUrlChanged(url);
    }
}
