/*
 * Callback pair for reporting visibility changes, with a context, and dismissal.
 */
package app.ads;

import android.content.Context;

import androidx.annotation.NonNull;

public interface VisibilityListener {
    void onVisibilityChanged(@NonNull Context context, boolean visible);

    void onDismissed();
}
