// Stand-in for Unity Ads' WebViewBridgeInterface (com.unity3d.services.core.webview.bridge), the
// receiver of the Unity ad WebView's posted messages; Unity Ads is not served here. Each invocation
// message's text is kept in the order it came.
package com.unity3d.services.core.webview.bridge;

import android.net.Uri;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import webmessage.ReplyProxy;
import webmessage.WebMessage;

public class WebViewBridgeInterface {
    public final List<String> invocations = new ArrayList<>();

    public void onHandleInvocation(@Nullable WebView view, @Nullable WebMessage message, @Nullable Uri uri,
                                   boolean mainFrame, @Nullable ReplyProxy replyProxy) {
        if (message != null && message.getData() != null) {
            invocations.add(message.getData());
        }
    }
}
