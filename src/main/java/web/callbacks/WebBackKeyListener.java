/*
 * Lets the back key walk back through the fragment's web view history.
 */
package web.callbacks;

import android.view.KeyEvent;
import android.view.View;

import com.gallarel.android.ui.web.WebViewFragment;

public final class WebBackKeyListener implements View.OnKeyListener {
    public final WebViewFragment fragment;

    public WebBackKeyListener(WebViewFragment fragment) { this.fragment = fragment; }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // Releasing the back key steps back in the web view history when possible
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP && fragment.webView.canGoBack()) {
                fragment.webView.goBack();
                return true;
            }
        }
        // Returning false leaves key downs, other keys, and a back press with no history to
        // default handling.
        return false;
    }
}
