/*
 * Fragment that shows a web page in a WebView, drives an optional progress bar and pull-to-refresh
 * layout, and offers a share action when a share URL was supplied. onViewCreated reads the
 * arguments, installs the clients, listeners and settings, then loads the initial URL. currentUrl
 * is shared state: set from the arguments, updated on each page start and reloaded on refresh.
 * Subclasses can hook in through shouldOverrideUrl, onPageLoaded, loadUrl and getLayoutId, and
 * onDestroy tears the WebView down.
 */
package com.gallarel.android.ui.web;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.core.content.ContextCompat;

import app.resources.AppColors;
import app.resources.AppIds;
import app.resources.AppLayouts;
import app.resources.ResMenu;
import app.resources.StringResources;

import butterknife.BindView;
import butterknife.ButterKnife;

import utils.ShareUtils;

import ui.BaseFragment;

import web.callbacks.WebBackKeyListener;
import web.callbacks.WebDownloadListener;

public class WebViewFragment extends BaseFragment   {

    /**
     * Argument and intent-extra keys shared with the activities in this package that build this
     * fragment's arguments.
     */
    static final String URL_KEY                 = "url";
    static final String SHARE_URL_KEY           = "share_url";
    static final String TITLE_KEY               = "title_placeholder";
    static final String ZOOM_KEY                = "should_support_zoom";
    public static final int DEFAULT_FLAGS       = 0;

    @BindView(AppIds.web_view)
    public WebView        webView;
    @BindView(AppIds.progress_bar)
    @Nullable
    public ProgressBar           progressBar;
    @BindView(AppIds.fragment_web_view_swipe_refresh_layout)
    @Nullable
    public SwipeRefreshLayout  swipeRefreshLayout;

    /**
     * URL of the latest page started, reloaded by pull-to-refresh. It is null until the arguments
     * are read.
     */
    public String currentUrl;

    @Nullable
    public final String getShareUrl(){
        return getArguments() != null? getArguments().getString(SHARE_URL_KEY, null): null;
    }

    @Nullable
    public final String getTitlePlaceholder() {
        return getArguments() != null? getArguments().getString(TITLE_KEY, null): null;
    }

    @Override
    @Nullable
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // getLayoutId can be overridden, but the layout must still contain the web_view id because
        // that binding is required.
        View v = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    public int getLayoutId(){
        return AppLayouts.fragment_web_view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments, the fragment stays inert: no clients, settings or load are applied.
        if (getArguments() == null) {
            return;
        }
        // The share menu exists only when a non-empty share URL was passed; onCreateOptionsMenu
        // checks the same condition.
        setHasOptionsMenu(hasShareUrl());

        currentUrl = (getArguments() != null) ? getArguments().getString(URL_KEY, null) : null;

        if (getActivity() != null) {
            // A non-empty placeholder becomes the title, and onPageStarted then leaves the title
            // alone. onPageLoaded still replaces it with the page title.
            if (!TextUtils.isEmpty(getTitlePlaceholder())) {
                getActivity().setTitle(getTitlePlaceholder());
            }
        }
        if (swipeRefreshLayout != null) {
            // Refresh reloads currentUrl and clears the swipe spinner at once, leaving the
            // progress bar to show the reload.
            swipeRefreshLayout.setOnRefreshListener(() -> {
                        webView.loadUrl(currentUrl);
                        swipeRefreshLayout.setRefreshing(false);
                    }
            );
            swipeRefreshLayout.setProgressBackgroundColorSchemeColor(ContextCompat.getColor(
                    getActivity(),
                    AppColors.color_accent));
            swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(
                    getActivity(),
                    AppColors.white_100));
        }
        // Both URL-loading overloads funnel into shouldOverrideUrl. The request variant returns
        // false when the request carries no URL.
        webView.setWebViewClient(new WebViewClient() {
            @SuppressWarnings("deprecation")
            @Override
            @Nullable
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return null;
            }

            @Nullable
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return null;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return shouldOverrideUrl(url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (request.getUrl() != null) {
                    return shouldOverrideUrl(request.getUrl().toString());
                }
                return false;
            }

            @Override
            public void onPageCommitVisible(WebView view, String url) {
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Tracking the started URL keeps refresh pointed at the page actually shown after
                // link navigation or redirects.
                currentUrl = url;
                // show the loading indicator
                if (progressBar != null) {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setIndeterminate(true);
                    progressBar.setProgress(0);
                }

                if (getActivity() != null) {
                    // Without a placeholder, the title follows the page and falls back to the URL
                    // string while the page has no title yet.
                    if (TextUtils.isEmpty(getTitlePlaceholder())) {
                        getActivity().setTitle(!TextUtils.isEmpty(view.getTitle())
                                ? view.getTitle()
                                : url);
                    }
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                WebViewFragment.this.onPageLoaded(
                        view,
                        url);
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // The first progress report switches the bar from indeterminate to the determinate
                // value, which runs from 0 to 100.
                if (progressBar != null) {
                    progressBar.setIndeterminate(false);
                    progressBar.setProgress(progress);
                }
            }
        });

        webView.setDownloadListener(new WebDownloadListener(this));
        webView.setOnKeyListener(new WebBackKeyListener(this));

        // False when the zoom flag was never set, since getBoolean defaults to false.
        boolean showZoomControls =
                (getArguments() != null) && getArguments().getBoolean(ZOOM_KEY);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        // Zoom mode fits the page to the screen width, using overview mode with a wide viewport,
        // and enables pinch and built-in zoom controls.
        if (showZoomControls) {
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setUseWideViewPort(true);

            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setSupportZoom(true);
        }
        webSettings.setPluginState(WebSettings.PluginState.ON);

        webSettings.setDomStorageEnabled(true);

        // An empty URL, as WebViewActivity stores for a missing extra, skips the initial load.
        if (!TextUtils.isEmpty(currentUrl)) {
            loadUrl(currentUrl);
        }

    }

    /**
     * Returning false lets the WebView load the link itself; a subclass returns true to take over
     * a URL.
     */
    public boolean shouldOverrideUrl(@NonNull String url) {
        return false;
    }

    public void onPageUrlChanged(String url) {
    }

    /**
     * Ends the loading state: it hides the bar, sets the activity title to the page title even
     * when a placeholder was used, and stops any refresh spinner.
     */
    public void onPageLoaded(@NonNull WebView view, @NonNull String url) {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }

        if (getActivity() != null) {
            getActivity().setTitle(view.getTitle());
        }
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    public void loadUrl(@NonNull String url) {
        // Guarded because webView may be null when the view is not bound.
        if (webView != null) {
            webView.loadUrl(url);
        }
    }

    public boolean hasShareUrl() {
        return !TextUtils.isEmpty(getShareUrl());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwarding resume and pause keeps the WebView's own activity in step with the fragment's
        // lifecycle.
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (webView != null) {
            webView.onPause();
        }
    }

    public final void evaluateScript(
            @NonNull final String script,
            @Nullable final ValueCallback<String> resultCallback) {
        // evaluateJavascript runs asynchronously. resultCallback, if given, receives the script's
        // result as a JSON-encoded string.
        if (webView != null) {
            webView.evaluateJavascript(
                    script,
                    resultCallback);
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        if (hasShareUrl()) {
            inflater.inflate(
                    ResMenu.menu_web_activity,
                    menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(
            @NonNull
            MenuItem item) {
        if (item.getItemId() == AppIds.menu_item_share) {
            // The share item is consumed even when no activity or share URL is available to share.
            if (getActivity() != null && !TextUtils.isEmpty(getShareUrl())) {
                ShareUtils.shareText(
                        getActivity(),
                        getShareUrl() != null? getShareUrl() : "",
                        getString(StringResources.text_share));
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            // destroy expects a WebView already removed from the view system, so it is detached
            // from its parent first.
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.stopLoading();
            webView.getSettings();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
    }
}
