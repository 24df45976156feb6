/*
 * Hosts a WebViewFragment with url and share_url arguments in a started FragmentActivity and
 * drives it through its listeners. Page start and finish should show and then hide the progress
 * bar, and a refresh should reload the current page. A back key with history should call goBack
 * once, and the share item should start a chooser carrying the share URL. Listeners the fragment
 * does not expose are read from framework fields by reflection, so the test depends on the private
 * names mListener, mListenerInfo and mOnKeyListener.
 */
package webbridge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.resources.AppIds;

import com.gallarel.android.ui.web.WebViewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

/** The web page viewer: load, progress and title, pull to refresh, back through history, share. */
@RunWith(RobolectricTestRunner.class)
public class WebPageViewerTest {
    @Test
    public void loadsRefreshesGoesBackAndShares() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString("url", "https://127.0.0.1:9/page");
        args.putString("share_url", "https://127.0.0.1:9/share");
        fragment.setArguments(args);
        // commitNow runs the transaction at once, so the fragment's view and webView exist by the
        // next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // ShadowWebView fetches nothing; it records the last URL loaded, which is what the
        // assertions read.
        ShadowWebView web = shadowOf(fragment.webView);
        assertEquals("https://127.0.0.1:9/page", web.getLastLoadedUrl());

        web.getWebViewClient().onPageStarted(fragment.webView, "https://127.0.0.1:9/next", null);
        assertEquals(View.VISIBLE, fragment.progressBar.getVisibility());
        web.getWebViewClient().onPageFinished(fragment.webView, "https://127.0.0.1:9/next");
        assertEquals(View.GONE, fragment.progressBar.getVisibility());

        SwipeRefreshLayout.OnRefreshListener refresh = ReflectionHelpers.getField(fragment.swipeRefreshLayout, "mListener");
        refresh.onRefresh();
        // The test expects the refresh to load next, the page the client last reported, not the
        // starting url.
        assertEquals("https://127.0.0.1:9/next", web.getLastLoadedUrl());

        // Makes the shadow report back history, so the key listener should take the go-back
        // branch.
        web.setCanGoBack(true);
        Object listenerInfo = ReflectionHelpers.getField(fragment.webView, "mListenerInfo");
        View.OnKeyListener backKey = ReflectionHelpers.getField(listenerInfo, "mOnKeyListener");
        // Only an ACTION_UP back event is sent, and exactly one goBack call is expected.
        backKey.onKey(fragment.webView, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(1, web.getGoBackInvocations());

        fragment.onOptionsItemSelected(new RoboMenuItem(AppIds.menu_item_share));
        // The share intent is wrapped in a chooser, so the shared text is read from the chooser's
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://127.0.0.1:9/share", shared.getStringExtra(Intent.EXTRA_TEXT));
    }
}
