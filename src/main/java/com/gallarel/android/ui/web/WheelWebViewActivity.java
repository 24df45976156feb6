/*
 * WebViewActivity variant for a menu page. It launches with a URL and null share URL and title,
 * builds a WheelWebViewFragment with extra menu arguments, and routes back presses and the home
 * button to that fragment when it is the current one. The first fragment in the support fragment
 * manager counts as current.
 */
package com.gallarel.android.ui.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.List;

public class WheelWebViewActivity extends WebViewActivity {

    public static final int    DEFAULT_MENU_FLAGS   = 0;

    /**
     * Launch a web page viewer
     * @param activity calling activity
     * @param menuPageUrl url of the web page
     */
    public static void launch(
            @NonNull Context activity,
            @NonNull String menuPageUrl) {
            // The share URL and title extras are present but null, so createFragment passes nulls
            // for both. menu_title and menu_page_url are not set here and arrive as null.
            Intent intent = new Intent(activity, WheelWebViewActivity.class);
            intent.putExtra(WebViewFragment.URL_KEY, menuPageUrl);
            intent.putExtra(WebViewFragment.SHARE_URL_KEY,
                    (String) null);
            intent.putExtra(WebViewFragment.TITLE_KEY,
                    (String) null);
            activity.startActivity(intent);
    }


    @Override
    public final void onBackPressed() {
        // When the current fragment is a WheelWebViewFragment, back is handed to it entirely and
        // the activity's default back handling is skipped; any other fragment gets the default.
        Fragment fragment = getCurrentFragment();
        if (fragment instanceof WheelWebViewFragment) {
            ((WheelWebViewFragment) fragment).notifyBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Nullable
    public final Fragment getCurrentFragment() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        // The first fragment in the manager's list stands for the current one. An empty list
        // yields null, which fails both instanceof checks.
        return !fragments.isEmpty() ? fragments.get(0) : null;
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        Fragment fragment = getCurrentFragment();
        // Only the home (up) button is redirected, and it is consumed whatever the fragment
        // returns; other items go to the base handling.
        if (item.getItemId() == android.R.id.home
                && fragment instanceof WheelWebViewFragment) {
            fragment.onOptionsItemSelected(item);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @NonNull
    @Override
    public final Fragment createFragment() {
        // Mirrors the parent's createFragment, adding menu_title and menu_page_url but not the
        // zoom flag. A missing URL again becomes an empty string.
        String url = getUrlFromIntent(getIntent());
        String shareUrl = getIntent().getStringExtra(WebViewFragment.SHARE_URL_KEY);
        String titlePlaceholder = getIntent().getStringExtra(WebViewFragment.TITLE_KEY);
        String menuTitle = getIntent().getStringExtra("menu_title");
        String menuPageUrl = getIntent().getStringExtra("menu_page_url");
        Bundle bundle = new Bundle();
        bundle.putString(WebViewFragment.URL_KEY, url == null ? "" : url);
        bundle.putString(WebViewFragment.SHARE_URL_KEY, shareUrl);
        bundle.putString(WebViewFragment.TITLE_KEY, titlePlaceholder);
        bundle.putString("menu_title", menuTitle);
        bundle.putString("menu_page_url", menuPageUrl);
        Fragment fragment = new WheelWebViewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

}
