package webmessage;

import android.net.Uri;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Page-to-app messaging (androidx.webkit WebViewCompat-like). */
public final class WebMessaging {
    private WebMessaging() {
    }

    /** Called for each message a page posts, with the page's origin and whether it is the main frame. */
    public interface MessageListener {
        void onBridgeMessage(@Nullable WebView view, @Nullable WebMessage message, @Nullable Uri uri,
                             boolean mainFrame, @Nullable ReplyProxy replyProxy);
    }
}
