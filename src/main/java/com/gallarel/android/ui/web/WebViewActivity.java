/*
 * Activity that hosts a single WebViewFragment. It copies the URL, share URL, title placeholder
 * and zoom flag from its launch intent into the fragment's arguments, and names the layout the
 * base class uses.
 */
package com.gallarel.android.ui.web;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.resources.AppLayouts;

import com.gallarel.android.ui.base.SingleFragmentActivity;

public class WebViewActivity extends SingleFragmentActivity {

    @Override
    @NonNull
    public Fragment createFragment() {
        String url = getUrlFromIntent(getIntent());
        String shareUrl = getIntent().getStringExtra(WebViewFragment.SHARE_URL_KEY);
        String titlePlaceholder = getIntent().getStringExtra(WebViewFragment.TITLE_KEY);
        // Zoom defaults to false when the extra is absent.
        boolean supportZoom = getIntent().getBooleanExtra(WebViewFragment.ZOOM_KEY, false);
        Bundle bundle = new Bundle();
        // A missing URL is stored as an empty string, which the fragment treats as nothing to load
        // on start.
        bundle.putString(WebViewFragment.URL_KEY, url == null ? "" : url);
        bundle.putString(WebViewFragment.SHARE_URL_KEY, shareUrl);
        bundle.putString(WebViewFragment.TITLE_KEY, titlePlaceholder);
        bundle.putBoolean(WebViewFragment.ZOOM_KEY, supportZoom);
        Fragment fragment = new WebViewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final int getLayoutResId() {
        return AppLayouts.activity_web_view;
    }

    @Nullable
    public final String getUrlFromIntent(@NonNull Intent intent) {
        return intent.getStringExtra(WebViewFragment.URL_KEY);
    }

}
