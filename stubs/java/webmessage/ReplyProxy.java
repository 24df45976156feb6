// Stand-in for androidx.webkit's JavaScriptReplyProxy (androidx.webkit is not on the class path):
// the channel back to the page that posted a message.
package webmessage;

public abstract class ReplyProxy {
    public abstract void postMessage(String message);
}
