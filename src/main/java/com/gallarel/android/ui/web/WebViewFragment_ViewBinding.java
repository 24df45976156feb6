/*
 * Binder that fills WebViewFragment's view fields from its layout and nulls them on unbind. The
 * web view is required. The progress bar and refresh layout are optional and stay null when the
 * layout lacks their ids, which is why the fragment null-checks them.
 */
package com.gallarel.android.ui.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.resources.AppIds;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class WebViewFragment_ViewBinding implements Unbinder {
    private WebViewFragment target;

    public WebViewFragment_ViewBinding(WebViewFragment webViewFragment, View view) {
        this.target = webViewFragment;
        int webViewId = AppIds.web_view;
        // A missing web_view id, or a view there that is not a WebView, fails here at bind time.
        webViewFragment.webView = Utils.castView(
                Utils.findRequiredView(
                        view,
                        webViewId,
                        "field 'webView'"),
                webViewId,
                "field 'webView'",
                WebView.class);
        int progressBarId = AppIds.progress_bar;
        // Plain findViewById returns null for an absent id, and castView passes that null through
        // instead of failing; the refresh layout below is bound the same way.
        webViewFragment.progressBar = Utils.castView(
                view.findViewById(progressBarId),
                progressBarId,
                "field 'progressBar'",
                ProgressBar.class);
        int swipeRefreshLayoutId = AppIds.fragment_web_view_swipe_refresh_layout;
        webViewFragment.swipeRefreshLayout = Utils.castView(
                view.findViewById(swipeRefreshLayoutId),
                swipeRefreshLayoutId,
                "field 'swipeRefreshLayout'",
                SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        WebViewFragment webViewFragment = target;
        // A repeated unbind throws, because the first call already cleared target.
        if (webViewFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
        webViewFragment.webView = null;
        webViewFragment.progressBar = null;
        webViewFragment.swipeRefreshLayout = null;
    }
}
