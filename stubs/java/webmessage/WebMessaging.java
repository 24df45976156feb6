// Stand-in for androidx.webkit's WebViewCompat (androidx.webkit is not on the class path): the
// listener type for messages a page posts to the app.
package webmessage;

import android.net.Uri;
import android.webkit.WebView;

public final class WebMessaging {
    private WebMessaging() {
    }

    /** WebViewCompat.WebMessageListener. */
    public interface MessageListener {
        void onBridgeMessage(WebView view, WebMessage message, Uri sourceOrigin, boolean isMainFrame, ReplyProxy replyProxy);
    }
}
