/*
 * Declares one injection method for each of eight target types, and AppComponent implements each
 * by filling that target's fields. Callers pass an instance they already hold, and the method sets
 * fields on it rather than producing a new one.
 */
package app.di;

import com.gallarel.android.ui.settings.DebugWebEditorDialogFragment;
import com.gallarel.android.ui.settings.ServerEditorDialogFragment;
import com.gallarel.android.ui.settings.WebEditorDialogFragment;
import com.gallarel.android.ui.share.BottomShareDialogFragment;
import com.gallarel.android.ui.web.WheelWebViewFragment;
import settings.ui.SettingsFragment;
import ui.BaseActivity;
import ui.BaseLauncherActivity;

public interface Injector {

    void injectBottomShare(BottomShareDialogFragment fragment);

    void injectWheelWebView(WheelWebViewFragment fragment);

    void injectSettings(SettingsFragment target);

    void injectWebEditor(WebEditorDialogFragment fragment);

    void injectDebugWebEditor(DebugWebEditorDialogFragment fragment);

    void injectLauncher(BaseLauncherActivity target);

    void injectServerEditor(ServerEditorDialogFragment fragment);

    void injectActivity(BaseActivity activity);
}
