/*
 * Launcher activity with a single "home" tab. Its content is a WheelWebViewFragment whose "url"
 * argument comes from the admin web URL and "/activity-list". On first creation, onCreate hides
 * every tab fragment it finds and then shows or adds the fragment for the view model's current
 * tab. setupViews makes the window full screen with the navigation bar hidden.
 */
package cards.collectemall.ui;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.activity.f_2;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import app.events.Events;
import app.web.DebugPreferenceListener;

import cards.collectemall.R;
import crashreport.CrashReporter;
import systemui.SystemUiListener;
import ui.BaseLauncherActivity;
import viewmodel.MainViewModel;
import com.gallarel.android.ui.web.WheelWebViewFragment;

public class MainActivity extends BaseLauncherActivity {
    public MainViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstance) {
        // The theme is set before super.onCreate, as Android requires for it to apply to this
        // activity's window.
        setTheme(R.style.l);
        super.onCreate(savedInstance);
        viewModel = new ViewModelProvider(this).get(MainViewModel.class);
        // The tab is reset to "home" on every creation, including recreation after a configuration
        // change.
        viewModel.tab = "home";
        Events.subscribe("on_get_account_profile_result", new DebugPreferenceListener(this, 0));

        // Fragments are only arranged on first creation. On recreation the fragment manager
        // restores them from saved state.
        if (savedInstance == null) {
            String currentTab = viewModel.tab;
            try {
                FragmentManager manager = getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();

                // Every known tab fragment is hidden first, so only the current one is visible
                // after the commit.
                for (int i = 0; i < tabs.length; ++i) {
                    Fragment fragment = findFragment(tabs[i]);
                    if (fragment != null) {
                        transaction.hide(fragment);
                    }
                }

                Fragment fragment = findFragment(currentTab);
                if (null == fragment) {
                    fragment = createFragmentFor(currentTab);
                    // The new fragment is added to the container with the tab name as its tag.
                    transaction.add(R.id.fragment_container, fragment, currentTab);
                } else {
                    transaction.show(fragment);
                }
                transaction.commit();
            } catch (IllegalStateException e) {
                CrashReporter.recordException(e);
            }
        }
    }

    @Override
    public void setupViews() {
        getDelegate().requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getWindow() != null) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

            final Window window = getWindow();
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            // The listener is given the window so it can act on later system UI visibility
            // changes.
            window.getDecorView().setOnSystemUiVisibilityChangeListener(new SystemUiListener(window));
        }
    }

    @Nullable
    @Override
    public Fragment getCurrentFragment() {
        // A null tab falls back to "home" before the lookup.
        if (null == viewModel.tab) viewModel.tab = "home";
        return findFragment(viewModel.tab);
    }

    @Override
    public void showMessage(@NonNull String title, @NonNull String error) {

    }

    @Override
    public void showError(@NonNull String tag) {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.a4;
    }

    /**
     * Tags of all tab fragments that onCreate hides before showing the current one.
     */
    public static final String [] tabs = {"home"};

    @NonNull
    public Fragment createFragmentFor(@NonNull String tab) {
        // An existing fragment for the tab is returned instead of a new one. Otherwise every tab
        // gets a web fragment for the same URL, built by f_2.e from apiManager.adminWebUrl and
        // "/activity-list".
        Fragment fragment = findFragment(tab);
        if (null != fragment) return fragment;

        String url = f_2.e(new StringBuilder(), apiManager.adminWebUrl, "/activity-list");
        Bundle arguments = new Bundle();
        arguments.putString("url", url);
        Fragment webFragment = new WheelWebViewFragment();
        webFragment.setArguments(arguments);
        return webFragment;
    }
}
