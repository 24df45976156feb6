package util;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.gallarel.android.ui.web.WebViewActivity;

/**
 * Opens a page link inside the app when the link open mode asks for it.
 */
public final class UiUtils {

    /** Link open mode: the app's own web page viewer. */
    public static final int OPEN_MODE_IN_APP = 1;

    /**
     * Returns whether the app opened the link itself; false leaves it to the caller, which hands
     * it to another app.
     */
    public static boolean openInApp(@NonNull Context context, @NonNull String url, int openMode) {
        if (openMode != OPEN_MODE_IN_APP) {
            return false;
        }
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
        return true;
    }
}
