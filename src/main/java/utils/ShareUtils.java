/*
 * Wraps a plain-text ACTION_SEND intent in a chooser with the given title, so the user picks the
 * receiving app each time.
 */
package utils;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

/**
 * Shares text through the system chooser.
 */
public final class ShareUtils {
    public static void shareText(@NonNull Activity activity, @NonNull String text, @NonNull String title) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, title));
    }
}
