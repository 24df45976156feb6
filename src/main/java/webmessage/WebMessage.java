package webmessage;

import androidx.annotation.Nullable;

/** A message a page posted to the app (androidx.webkit WebMessageCompat-like): its text. */
public class WebMessage {
    @Nullable
    private final String data;

    public WebMessage(@Nullable String data) {
        this.data = data;
    }

    @Nullable
    public String getData() {
        return data;
    }
}
