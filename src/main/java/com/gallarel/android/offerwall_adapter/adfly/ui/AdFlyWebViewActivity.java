/*
 * Hosts a WebViewFragment for the URL carried in the launching intent, with zoom support turned
 * off.
 */
package com.gallarel.android.offerwall_adapter.adfly.ui;


import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.gallarel.android.ui.web.WebViewActivity;
import com.gallarel.android.ui.web.WebViewFragment;

public class AdFlyWebViewActivity extends WebViewActivity {

    @NonNull
    @Override
    public final Fragment createFragment() {
        String url = getUrlFromIntent(getIntent());
        // A missing URL becomes the empty string, so the fragment always receives a non-null "url"
        // argument.
        if (url == null) {
            url = "";
        }
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putBoolean("should_support_zoom", false);
        Fragment fragment = new WebViewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
