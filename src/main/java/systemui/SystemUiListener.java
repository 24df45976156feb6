/*
 * Answers each visibility change that clears the hide-navigation bit by setting that bit again on
 * the window's decor view.
 */
package systemui;

import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

/**
 * Hides the navigation bar again whenever the system shows it.
 */
public final class SystemUiListener implements View.OnSystemUiVisibilityChangeListener {
    public final Window window;

    public SystemUiListener(@NonNull Window window) {
        this.window = window;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        if ((visibility & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0) {
            // Replaces every flag with this one, clearing any others on the decor view.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }
}
