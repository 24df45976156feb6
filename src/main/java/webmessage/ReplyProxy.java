package webmessage;

/** Lets the app answer the page that posted a message (androidx.webkit JavaScriptReplyProxy-like). */
public interface ReplyProxy {
}
