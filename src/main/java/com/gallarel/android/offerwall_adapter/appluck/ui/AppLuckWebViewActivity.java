/*
 * Hosts a WebViewFragment for the intent's URL with zoom turned off. The back key first steps back
 * through the web view's history and leaves the activity only when no page is left.
 */
package com.gallarel.android.offerwall_adapter.appluck.ui;


import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.gallarel.android.ui.web.WebViewActivity;
import com.gallarel.android.ui.web.WebViewFragment;

public class AppLuckWebViewActivity extends WebViewActivity {
    @NonNull
    @Override
    public final Fragment createFragment() {
        String url = getUrlFromIntent(getIntent());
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

    @Override
    public final void onBackPressed() {
        // Only the first fragment is checked. With no fragments it is null, instanceof fails, and
        // back falls through to the default.
        Fragment fragment = getSupportFragmentManager().getFragments().isEmpty() ? null
                : getSupportFragmentManager().getFragments().get(0);
        boolean handled = false;
        if (fragment instanceof WebViewFragment &&
                ((WebViewFragment) fragment).webView.canGoBack()) {
            ((WebViewFragment) fragment).webView.goBack();
            handled = true;
        }
        // This runs when the fragment is of another type or its web view has no history left.
        if (!handled) {
            super.onBackPressed();
        }
    }
}
