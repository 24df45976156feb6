/*
 * Hosts an OkSpinWebFragment rather than the plain web fragment for the intent's URL, with zoom
 * disabled. A missing URL is passed on as the empty string.
 */
package com.gallarel.android.offerwall_adapter.okspin.ui;

import ui.offerwall.OkSpinWebFragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.gallarel.android.ui.web.WebViewActivity;

public class OkSpinWebViewActivity extends WebViewActivity {
    @NonNull
    @Override
    public final Fragment createFragment() {
        final String url = getUrlFromIntent(getIntent());
        Bundle bundle = new Bundle();
        bundle.putString("url", url != null ? url : "");
        bundle.putBoolean("should_support_zoom", false);
        Fragment fragment = new OkSpinWebFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
