// Stand-in for Unity Ads' WebViewBridgeInterface (com.unity3d.services.core.webview.bridge), which
// no registry here serves. Unity's web app posts callback messages to it; with no Unity web app
// here, it keeps each callback message's data, in order, for the caller to read.
package com.unity3d.services.core.webview.bridge;

import android.net.Uri;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

import webmessage.ReplyProxy;
import webmessage.WebMessage;

public class WebViewBridgeInterface {
    public final List<String> callbacks = new ArrayList<>();

    public void onHandleCallback(WebView view, WebMessage message, Uri sourceOrigin, boolean isMainFrame, ReplyProxy replyProxy) {
        callbacks.add(message != null ? message.getData() : null);
    }
}
