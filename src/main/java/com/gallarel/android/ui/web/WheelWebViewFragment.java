/*
 * Hosts a web page that calls native features through app-scheme URLs and a JavaScript bridge, and
 * shows a polled banner ad in a container beside it. shouldOverrideUrl maps the host of each
 * "<scheme>://" URL to an action object and runs it. loadUrl writes account and device cookies
 * through syncCookies before each load, and the page can ask for the same refresh through the
 * "Android" bridge. Banner state lives in a WheelWebViewState view model: showBannerAd marks it
 * loading, BannerAdCallback clears the flag and calls schedulePoll, and schedulePoll posts
 * showBannerAd again after the configured interval. onPause drops that post and onResume restarts
 * the cycle. onViewCreated injects dependencies and creates handler and state, so the other
 * lifecycle methods rely on it having run.
 */
package com.gallarel.android.ui.web;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import javax.inject.Inject;

import app.ads.cache.CachedAd;
import app.adconfig.AdConfigStore;
import app.ads.AdManager;
import app.analytics.AppComponents;
import app.api.TaskExecutor;
import app.ads.banner.BannerController;
import di.AppComponentHolder;
import app.di.InjectorComponent;
import dialogs.DialogUtils;
import app.download.DownloadState;
import app.download.PermissionDownloader;
import app.events.AdImpressionTracker;
import app.events.EventListener;
import app.events.Events;
import integrity.IntegrityTokenHost;
import app.ads.interstitial.InterstitialAdManager;
import offerwall.preferences.OfferwallPreferences;
import app.preferences.BasePreferencesManager;
import app.resources.AppColors;
import app.resources.AppIds;
import resources.AppDimens;
import app.resources.AppLayouts;
import ads.loader.RewardedVideoLoader;
import signin.SignInManager;
import preferences.store.ApiManager;
import preferences.store.CommonPreferences;
import preferences.store.TimestampStore;
import ui.DialogKeys;
import ui.FragmentHost;
import app.util.DeviceUtils2;
import web.callbacks.FinishOnFalseCallback;
import web.callbacks.WheelTouchListener;
import web.callbacks.WheelWebViewState;
import webfeatures.ClickTracker;
import app.webbridge.ActionTarget;
import app.webbridge.AdAction;
import app.webbridge.AppResetAction;
import app.webbridge.CheckBannerAdAction;
import app.webbridge.CheckVpnAction;
import app.webbridge.DestroyAdAction;
import app.webbridge.FetchGaidAction;
import app.webbridge.HideLoadingAction;
import app.webbridge.LogEventAction;
import app.webbridge.NativeAction;
import app.webbridge.OpenAppAction;
import webcommand.OpenUrlCommand;
import webcommand.OpenWebViewCommand;
import webcommand.SoundOrLinkCommand;
import app.webbridge.RequestAdAction;
import webcommand.IntegrityTokenCommand;
import webcommand.ShowPlacementCommand;
import webcommand.SaveImageCommand;
import webcommand.IntervalTrackingCommand;
import webcommand.SwipeRefreshCommand;
import webcommand.ShareImageCommand;
import webcommand.ShareTextCommand;
import webcommand.AdCommand;
import app.webbridge.ShowInterstitialAdAction;
import app.webbridge.UserProfileAction;
import app.webbridge.WebAction;
import app.web.BannerObserver;
import app.web.DebugPreferenceListener;

import com.gallarel.android.models.AdConfig;
import com.gallarel.android.models.AdConfigValue;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Every action created in shouldOverrideUrl receives this fragment as its ActionTarget, so those
 * actions work through its public fields and methods.
 */
public class WheelWebViewFragment extends WebViewFragment implements ActionTarget {

    /**
     * Banner views are added here as children; onResume reads an empty container as no banner
     * shown yet. Poll runnables are also posted on this view, so onPause can remove them from it.
     */
    @BindView(AppIds.fragment_web_view_wheel_banner_ad_container) public FrameLayout bannerAdContainer;
    /**
     * Bound with a plain lookup rather than a required one, so it stays null in layouts without a
     * toolbar.
     */
    @BindView(AppIds.toolbar) @Nullable public Toolbar toolbar;
    /**
     * Made visible in onViewCreated and hidden by onPageLoaded once a page has finished.
     */
    @BindView(AppIds.fragment_web_view_progress_bar_center) public ProgressBar progressBarCenter;

    @Inject public CommonPreferences commonPreferences;
    /**
     * Released in onDestroy; nothing in this class assigns it.
     */
    public CachedAd cachedAd;
    /**
     * Created in onViewCreated on the main thread, so work posted here runs there. onDestroy
     * clears every pending message.
     */
    public Handler handler;
    /**
     * Fragment-scoped view model, kept across configuration changes. A null sessionId turns banner
     * loading and polling off; loading is true while a banner request is in flight.
     */
    public WheelWebViewState state;
    @Inject public TaskExecutor taskExecutor;
    @Inject public RewardedVideoLoader rewardedVideoLoader;
    @Inject public AdImpressionTracker adImpressionTracker;
    @Inject public OfferwallPreferences offerwallPreferences;
    /**
     * Fields are reset in onDestroy: reviewed cleared, startTime zeroed, name nulled.
     */
    public DownloadState downloadState;

    @Inject public BasePreferencesManager preferencesManager;
    @Inject public ApiManager apiManager;
    @Inject public TimestampStore timestampStore;
    @Inject public AdConfigStore adConfigStore;
    @Inject public BannerController bannerController;
    @Inject public AdManager adManager;
    @Inject public InterstitialAdManager interstitialAdManager;
    @Inject public SignInManager signInManager;
    @Inject public IntegrityTokenHost integrityTokenHost;
    public PermissionDownloader permissionDownloader;
    /**
     * Reloads the page on login and GAID events; unregistered in onViewCreated before a
     * replacement and again in onDestroy.
     */
    public EventListener callback;
    public ClickTracker clickTracker;
    /**
     * Holds the most recently posted poll so onPause can remove it from bannerAdContainer.
     */
    public Runnable pollRunnable;

    /**
     * Read only by getLayoutId.
     */
    public enum BannerType {
        TOP,
        BOTTOM,
        BOTTOM_FRONT
    }

    /**
     * The TOP and BOTTOM_FRONT branches are reached only if the switched constant is changed.
     */
    @Override
    public final int getLayoutId() {
        // The banner position is fixed to the bottom.
        switch (BannerType.BOTTOM) {
            case TOP:
                return AppLayouts.fragment_web_view_wheel_banner_ad_top;
            case BOTTOM_FRONT:
                return AppLayouts.fragment_web_view_wheel_banner_ad_bottom_front;
            default:
                return AppLayouts.fragment_web_view_wheel_banner_ad_bottom;
        }
    }

    /**
     * Returns true for every URL under the app scheme while attached, even when its host is
     * missing or unknown, so the WebView never navigates to it; any other URL returns false and
     * loads as usual. For example "<scheme>://showOfferWall?..." has host showOfferWall and runs
     * an AdCommand with 1.
     */
    @Override
    public final boolean shouldOverrideUrl(@NonNull String url) {
        final String scheme = String.format("%s://", AppComponentHolder.getInstance().component.getScheme());
        // While detached, scheme URLs are not consumed either and fall through to the false
        // result.
        if (getActivity() != null && url.startsWith(scheme)) {
            final FragmentActivity activity = getActivity();
            final Uri uri = Uri.parse(url);
            WebAction action = null;
            // A scheme URL with no host runs no action but is still consumed.
            if (uri != null && uri.getHost() != null) {
                final String urlCommand = uri.getHost();
                // Several hosts share one action class and differ only in the trailing int
                // argument.
                switch (urlCommand) {
                    case "showRewardedVideoAd":
                        action = new AdCommand(activity, uri, this, 0);
                        break;
                    case "showOfferWall":
                        action = new AdCommand(activity, uri, this, 1);
                        break;
                    case "showInterstitialAd":
                        action = new ShowInterstitialAdAction(activity, uri, this);
                        break;
                    case "prepareInterstitialAd":
                        action = new ShowPlacementCommand(activity, uri, this);
                        break;
                    case "login":
                        action = new RequestAdAction(activity, uri, this);
                        break;
                    case "logout":
                        action = new AppResetAction(activity, uri, this, 1);
                        break;
                    case "setUserProfile":
                        action = new UserProfileAction(activity, uri, this, 1);
                        break;
                    case "addBadgeOnTab":
                        action = new UserProfileAction(activity, uri, this, 0);
                        break;


                    case "playAssetsSound":
                        action = new SoundOrLinkCommand(activity, uri, this, 0);
                        break;
                    case "startWebViewWithExternalBrowser":
                        action = new SoundOrLinkCommand(activity, uri, this, 1);
                        break;
                    case "startWebViewActivity":
                        action = new OpenUrlCommand(activity, uri, this, 1);
                        break;
                    case "openUrlWithExternalBrowser":
                        action = new OpenUrlCommand(activity, uri, this, 0);
                        break;
                    case "startWebViewWithMenu":
                        action = new OpenWebViewCommand(activity, uri, this);
                        break;
                    case "openAppOrGooglePlay":
                        action = new OpenAppAction(activity, uri, this);
                        break;
                    case "saveImageToGallery":
                        action = new SaveImageCommand(activity, uri, this);
                        break;
                    case "firebaseLogEvent":
                        action = new LogEventAction(activity, uri, this);
                        break;


                    case "closeWebViewActivity":
                        action = new AppResetAction(activity, uri, this, 0);
                        break;
                    case "startDebugSettingActivity":
                        action = new AppResetAction(activity, uri, this, 2);
                        break;
                    case "selectTab":
                        action = new NativeAction(activity, uri, this, 1);
                        break;


                    case "shareTextViaDialog":
                        action = new ShareTextCommand(activity, uri, this);
                        break;
                    case "shareImageViaDialog":
                        action = new ShareImageCommand(activity, uri, this);
                        break;
                    case "copyToClipboard":
                        action = new NativeAction(activity, uri, this, 0);
                        break;


                    case "fetchGAID":
                        action = new FetchGaidAction(activity, uri, this);
                        break;
                    case "checkIsUsingVpn":
                        action = new CheckVpnAction(activity, uri, this);
                        break;


                    case "prepareOfferWall":
                        action = new AdAction(activity, uri, this, 1);
                        break;
                    case "showBannerAd":
                        action = new AdAction(activity, uri, this, 0);
                        break;
                    case "checkIsShowingBannerAd":
                        action = new CheckBannerAdAction(activity, uri, this);
                        break;
                    case "hideBannerAd":
                        action = new DestroyAdAction(activity, uri, this);
                        break;
                    case "hideLoadingProgressBar":
                        action = new HideLoadingAction(activity, uri, this);
                        break;


                    case "setSwipeRefreshEnabled":
                        action = new SwipeRefreshCommand(activity, uri, this);
                        break;
                    case "startGooglePlayInAppReview":
                        action = new NativeAction(activity, uri, this, 2);
                        break;
                    case "setClickReportEnabled":
                        action = new IntervalTrackingCommand(activity, uri, this);
                        break;


                    case "requestGooglePlayIntegrityToken":
                        action = new IntegrityTokenCommand(activity, uri, this);
                        break;
                    // Unknown hosts leave action null, so nothing runs.
                    default:
                        break;
                }
            }
            if (action != null) {
                action.run();
            }
            return true;
        }
        return false;
    }

    /**
     * Writes the cookie set for url into the WebView cookie store. TextUtils.equals is null-safe,
     * so two null hosts count as a match.
     */
    public final void syncCookies(@NonNull String url) {
        // The account's cookies go only to the app's own web pages, not to other sites opened here.
        if (getContext() == null || !TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(apiManager.adminWebUrl).getHost())) {
            return;
        }
        {
            // createInstance must come before the CookieSyncManager.getInstance() call at the end,
            // which throws if no instance exists.
            CookieSyncManager.createInstance(getContext());
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
        }
        Context context = getContext();
        List<String> cookieList = new ArrayList<>();
        cookieList.add(String.format("%s=%s", "token", apiManager.getToken()));
        cookieList.add(String.format("%s=%s", "account_id", timestampStore.getTimestamp()));
        cookieList.add(String.format("%s=%s", "device_id", DeviceUtils2.getDeviceId()));
        cookieList.add(String.format("%s=%s", "app_version", DeviceUtils2.getAppVersionCode(context)));
        // Locale.ENGLISH keeps the %d digits ASCII whatever the device locale is; the other
        // entries only format strings.
        cookieList.add(String.format(Locale.ENGLISH, "%s=%d", "os_version", Build.VERSION.SDK_INT));
        cookieList.add(String.format("%s=%s", "locale", DeviceUtils2.getLocale()));
        cookieList.add(String.format("%s=%s", "gaid", commonPreferences.getGaid()));
        cookieList.add(String.format("%s=%s", "app_id", AppComponents.getInstance().config.getAdAppId()));
        // Names the same 33 hosts the switch in shouldOverrideUrl handles, so a new case there
        // needs adding here as well.
        cookieList.add(String.format("%s=%s", "supportMethods",
                "startWebViewActivity,closeWebViewActivity,firebaseLogEvent,login,addBadgeOnTab,selectTab,showRewardedVideoAd,showOfferWall,startWebViewWithMenu,shareTextViaDialog,copyToClipboard,fetchGAID,openAppOrGooglePlay,startWebViewWithExternalBrowser,shareImageViaDialog,setSwipeRefreshEnabled,checkIsUsingVpn,prepareOfferWall,prepareInterstitialAd,showInterstitialAd,showBannerAd,checkIsShowingBannerAd,openUrlWithExternalBrowser,saveImageToGallery,logout,setUserProfile,startDebugSettingActivity,hideBannerAd,startGooglePlayInAppReview,hideLoadingProgressBar,playAssetsSound,setClickReportEnabled,requestGooglePlayIntegrityToken"));

        // The should_skip_ad cookie is sent only when a non-default server is in use and the
        // stored flag is true; otherwise it is left out.
        if (!apiManager.isUsingDefaultServer() &&
                preferencesManager.preferences.getBoolean("should_skip_ad")) {
            cookieList.add(String.format("%s=%s", "should_skip_ad", "true"));
        }

        final CookieManager cookieManager = CookieManager.getInstance();
        // Clears cookies for every site, not only this host, so values from an earlier account or
        // session do not remain.
        cookieManager.removeAllCookie();
        for (String cookie : cookieList) {
            // SameSite=None lets the cookies go with cross-site requests, and Secure limits them
            // to HTTPS.
            cookieManager.setCookie(url, String.format("%s; SameSite=None; Secure", cookie));
        }
        // Flushes the written cookies from memory to persistent storage.
        CookieSyncManager.getInstance().sync();
    }

    /**
     * A menu page URL takes precedence: it adds item 101, titled from the "menu_title" argument,
     * which may be null. Only without it does a share URL fall back to the parent menu.
     */
    @Override
    public final void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        if (!TextUtils.isEmpty(getMenuPageUrl())) {
            final MenuItem item = menu.add(Menu.NONE, 101, 0, getArguments() != null ? getArguments().getString("menu_title", null) : null);
            item.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);
        } else if (hasShareUrl()) {
            super.onCreateOptionsMenu(menu, inflater);
        }
    }

    /**
     * Pending handler posts are removed first, so a queued syncCookie cannot run after teardown.
     * The bus listener is removed under the same Events.class lock that onViewCreated uses.
     */
    @Override
    public final void onDestroy() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (callback != null) {
            synchronized (Events.class) {
                Events.bus.removeListener(callback);
            }
        }
        if (cachedAd != null) {
            cachedAd.destroy();
        }
        if (downloadState != null) {
            downloadState.reviewed = false;
            downloadState.startTime = 0L;
            downloadState.name = null;
        }
        super.onDestroy();
    }

    /**
     * Lets the page know it resumed, then restarts banner handling that onPause stopped.
     */
    @Override
    public final void onResume() {
        super.onResume();
        // Only react when no host tracks the current fragment or this one is current.
        if (!(getActivity() instanceof FragmentHost) || ((FragmentHost) getActivity()).getCurrentFragment() == this) {
            evaluateScript(String.format("%s()", "javascript:onResume"), null);
            // Skipped while a request is in flight, which prevents a second concurrent banner
            // request. An empty container gets a fresh banner; an existing one only gets its next
            // poll scheduled.
            if (state.sessionId != null && !state.loading) {
                if (bannerAdContainer.getChildCount() == 0) {
                    showBannerAd();
                } else {
                    schedulePoll();
                }
            }
        }
    }

    /**
     * Injection happens before super.onViewCreated and before any injected field is used; a
     * detached fragment returns before any setup.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (getActivity() == null) {
            return;
        }
        ((InjectorComponent) getActivity().getApplicationContext()).getInjector().injectWheelWebView(this);
        super.onViewCreated(view, savedInstanceState);
        handler = new Handler();
        state = new ViewModelProvider(this).get(WheelWebViewState.class);
        if (getActivity() != null) {
            final JsBridge jsBridge = new JsBridge();
            if (webView != null) {
                // The page reaches the bridge as window.Android, e.g. window.Android.syncCookie().
                webView.addJavascriptInterface(jsBridge, "Android");
            }
        }
        progressBarCenter.setVisibility(View.VISIBLE);
        if (getActivity() != null && toolbar != null) {
            toolbar.setVisibility(View.GONE);
            // When no context is available, both colours fall back to 0 (transparent).
            toolbar.setTitleTextColor(getContext() != null ? ContextCompat.getColor(getContext(), AppColors.black_100) : 0);
            toolbar.setBackgroundColor(getContext() != null ? ContextCompat.getColor(getContext(), AppColors.white_100) : 0);
            toolbar.setLogo(AppComponentHolder.getInstance().component.getLogo());
            toolbar.setTitle(AppComponentHolder.getInstance().component.getTitle());
            final int padding = getResources().getDimensionPixelSize(AppDimens.spacing_medium);
            toolbar.setContentInsetsRelative(padding, padding);
        }
        webView.setOnTouchListener(new WheelTouchListener(this));
        // Reload the page with fresh cookies once login or the GAID lookup completes. The listener
        // of an earlier view is dropped first, so one reload follows each event.
        if (callback != null) {
            synchronized (Events.class) {
                Events.bus.removeListener(callback);
            }
        }
        // Reloading through loadUrl rewrites the cookies first, so the page sees the new token or
        // GAID.
        callback = (type, data) -> {
            if (webView != null && webView.getUrl() != null) {
                loadUrl(webView.getUrl());
            }
        };
        Events.subscribe("on_login_succeeded", callback);
        Events.subscribe("on_get_gaid_result", callback);
    }

    /**
     * Reads "poll_interval_seconds" from the session's ad config. optInt yields 0 when the key is
     * missing, and only a positive value schedules anything: 30 posts showBannerAd after 30000 ms.
     */
    public final void schedulePoll() {
        // No poll is scheduled while paused; onResume schedules it again.
        if (getActivity() != null && state.sessionId != null && isResumed()) {
            final AdConfig adConfig = adConfigStore.getAdConfig(state.sessionId);
            if (adConfig != null) {
                // The config is read as AdConfigValue to reach its JSON data.
                final AdConfigValue adConfigValue = (AdConfigValue) adConfig;
                if (adConfigValue.data != null && adConfigValue.data.optInt("poll_interval_seconds") > 0) {
                    // A method reference creates a new runnable on each call; the field keeps the
                    // latest one for onPause to remove.
                    pollRunnable = this::showBannerAd;
                    bannerAdContainer.postDelayed(pollRunnable, 1000L * (adConfigValue.data != null ? adConfigValue.data.optInt("poll_interval_seconds") : 0L));
                }
            }

        }
    }

    /**
     * JavascriptInterface methods run on a WebView background thread, so the work is posted to the
     * main-thread handler before the WebView is touched. No post happens while handler is still
     * null.
     */
    public final class JsBridge {
        @JavascriptInterface
        public void syncCookie() {
            if (handler != null) {
                handler.post(() -> {
                    if (webView != null && webView.getUrl() != null) {
                        syncCookies(webView.getUrl());
                    }
                });
            }
        }
    }

    /**
     * Sets loading before the request so onResume does not start another one; BannerAdCallback
     * clears it. A null adUnitId is passed as "".
     */
    public final void showBannerAd() {
        if (getActivity() != null) {
            if (state.sessionId != null) {
                state.loading = true;
                bannerController.showBanner(getActivity(), bannerAdContainer, state.sessionId,
                        new BannerAdCallback(this), state.adUnitId != null ? state.adUnitId : "");
            }
        }
    }

    /**
     * A menu page URL on its own is enough to report a share URL.
     */
    @Override
    public final boolean hasShareUrl() {
        return !TextUtils.isEmpty(getMenuPageUrl()) || super.hasShareUrl();
    }

    /**
     * Cookies are written before the load so the first request already carries them. Nothing
     * happens without a context or WebView.
     */
    @Override
    public final void loadUrl(@NonNull String url) {
        if (getContext() == null || webView == null) {
            return;
        }
        syncCookies(url);
        webView.loadUrl(url);
    }

    @Override
    public final void onPageLoaded(@NonNull WebView view, @NonNull String url) {
        super.onPageLoaded(view, url);
        if (progressBarCenter != null) {
            progressBarCenter.setVisibility(View.GONE);
        }
    }

    /**
     * Closes the child dialog tagged DialogKeys.TAG, if one is showing; without a context it does
     * nothing.
     */
    public final void dismissLoadingDialog() {
        if (getContext() == null) {
            return;
        }
        final Fragment fragment = getChildFragmentManager().findFragmentByTag(DialogKeys.TAG);
        if (fragment instanceof DialogKeys) {
            DialogUtils.dismiss((DialogKeys) fragment);
        }
    }

    /**
     * Holds the fragment only weakly, so a slow banner request does not keep a destroyed fragment
     * alive. Each callback first checks that the reference is still set.
     */
    public static final class BannerAdCallback implements BannerController.ShowCallback {

        public final WeakReference<WheelWebViewFragment> fragmentRef;

        public BannerAdCallback(WheelWebViewFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        /**
         * Refreshes the session's banner, clears loading and schedules the next poll, which closes
         * the polling loop.
         */
        @Override
        public final void onShowFinished() {
            if (fragmentRef.get() != null) {
                final WheelWebViewFragment fragment = fragmentRef.get();
                if (fragment.getActivity() != null) {
                    if (fragment.bannerController != null && fragment.state.sessionId != null) {
                        fragment.bannerController.refresh(fragment.getActivity(), fragment.state.sessionId);
                    }
                    fragment.state.loading = false;
                    fragment.schedulePoll();
                }
            }
        }

        /**
         * Clears loading but schedules no poll, so polling stops until onResume asks again.
         */
        @Override
        public final void onLoadFailed() {
            if (fragmentRef.get() != null) {
                fragmentRef.get().state.loading = false;
            }
        }
    }

    /**
     * Weakly held listener for rewarded video loads.
     */
    public static final class RewardedVideoCallback implements RewardedVideoLoader.RewardedEventListener {
        public final WeakReference<WheelWebViewFragment> fragmentRef;

        public RewardedVideoCallback(WheelWebViewFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        /**
         * Closes the loading dialog, starts a new load for the same unit and reports the failure
         * to the page. With unit "u1", code "3" and message "No fill" the page runs
         * onRewardedVideoAdLoadFailure("u1", "3", "No fill").
         */
        @Override
        public final void onLoadFailed(@NonNull String adUnitId, @NonNull String errorCode, @NonNull String errorMessage) {
            if (fragmentRef.get() != null) {
                final WheelWebViewFragment WheelWebViewFragment = fragmentRef.get();
                if (WheelWebViewFragment.getActivity() != null) {
                    WheelWebViewFragment.dismissLoadingDialog();
                    WheelWebViewFragment.rewardedVideoLoader.loadAd(WheelWebViewFragment.getActivity(), adUnitId);
                    // Arguments are passed as quoted JavaScript string literals.
                    WheelWebViewFragment.evaluateScript(String.format(
                            "%s(%s, %s, %s)",
                            "javascript:onRewardedVideoAdLoadFailure",
                            JSONObject.quote(adUnitId), JSONObject.quote(errorCode), JSONObject.quote(errorMessage)
                    ), null);
                }
            }
        }
    }

    /**
     * Both result listeners are tied to this fragment's lifecycle, so the fragment manager drops
     * them when it is destroyed. The downloader is created only when a context is available.
     */
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getParentFragmentManager().setFragmentResultListener("request_key_share_text_click", this,
                new DebugPreferenceListener(this, 0));
        getParentFragmentManager().setFragmentResultListener("request_key_share_image_click", this,
                new BannerObserver(this, 0));
        if (getContext() != null) {
            permissionDownloader = new PermissionDownloader(this);
        }
    }

    /**
     * Holds the fragment only through a weak reference.
     */
    public static final class ShareActionListener implements InterstitialAdManager.Observer {
        public final WeakReference<WheelWebViewFragment> fragmentRef;

        public ShareActionListener(WheelWebViewFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }
    }

    /**
     * Home asks the page first through notifyBackPressed. Item 101 opens the menu page only when
     * its URL is set; otherwise the parent handles it.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            notifyBackPressed();
            return true;
        }
        if (item.getItemId() == 101) {
            if (getMenuPageUrl() != null) {
                openMenuPage(getMenuPageUrl());
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Tells the page, then removes the pending poll so no banner loads while paused.
     */
    @Override
    public final void onPause() {
        super.onPause();
        evaluateScript(String.format("%s()", "javascript:onPause"), null);
        if (pollRunnable != null) {
            bannerAdContainer.removeCallbacks(pollRunnable);
        }
    }

    /**
     * Comes from the "menu_page_url" argument; null when there are no arguments or the key is
     * absent.
     */
    @Nullable
    public final String getMenuPageUrl() {
        return getArguments() != null ? getArguments().getString("menu_page_url", null) : null;
    }

    /**
     * The page's onBackPressed result is handed to FinishOnFalseCallback.
     */
    public final void notifyBackPressed() {
        evaluateScript(String.format("%s()", "javascript:onBackPressed"), new FinishOnFalseCallback(this));
    }

    /**
     * Opens the URL in a new WheelWebViewActivity; an empty URL or a missing context does nothing.
     */
    public final void openMenuPage(@NonNull String targetUrl) {
        if (getContext() != null && !TextUtils.isEmpty(targetUrl)) {
            WheelWebViewActivity.launch(getContext(), targetUrl);
        }
    }
}
