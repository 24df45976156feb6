// Stand-in for androidx.webkit's WebMessageCompat (androidx.webkit is not on the class path): a
// message a page posted to the app.
package webmessage;

public class WebMessage {
    private final String data;

    public WebMessage(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
