// Stand-in for Unity Ads' WebViewBridgeInterface (com.unity3d.services.core.webview.bridge), the
// receiver of the Unity ad WebView's posted messages; Unity Ads is not served here. With no Unity web
// app here, it keeps each callback and invocation message's text, in the order it came.
package com.unity3d.services.core.webview.bridge;

import android.net.Uri;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

import webmessage.ReplyProxy;
import webmessage.WebMessage;

public class WebViewBridgeInterface {
    public final List<String> callbacks = new ArrayList<>();
    public final List<String> invocations = new ArrayList<>();

    public void onHandleCallback(WebView view, WebMessage message, Uri sourceOrigin, boolean isMainFrame, ReplyProxy replyProxy) {
        callbacks.add(message != null ? message.getData() : null);
    }

    public void onHandleInvocation(WebView view, WebMessage message, Uri sourceOrigin, boolean isMainFrame, ReplyProxy replyProxy) {
        if (message != null && message.getData() != null) {
            invocations.add(message.getData());
        }
    }
}
