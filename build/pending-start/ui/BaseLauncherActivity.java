package ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.HashMap;
import java.util.Map;

import app.ads.AdManager;
import app.ads.config.AdLoaderConfig;
import app.api.TaskExecutor;
import app.di.InjectorComponent;
import app.preferences.BasePreferencesManager;
import preferences.store.ApiManager;
import preferences.store.CommonPreferences;
import preferences.store.TimestampStore;
import signin.SignInManager;

/**
 * Base of the launcher: takes its fields from the graph, lets the subclass set up the window, shows
 * its layout, and keeps one fragment per tab (tagged with the tab's name) in fragment_container.
 */
public abstract class BaseLauncherActivity extends AppCompatActivity implements FragmentHost {
    public AdManager adManager;
    public ApiManager preferences;
    public ApiManager apiManager;
    public TimestampStore dataStore;
    public TaskExecutor eventBus;
    public BasePreferencesManager deepLinkParser;
    public CommonPreferences settings;
    public AdLoaderConfig apiService;
    public SignInManager loginManager;
    public final Map<String, String> tabBadges = new HashMap<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((InjectorComponent) getApplicationContext()).getInjector().injectLauncher(this);
        apiManager = preferences;
        setupViews();
        setContentView(getLayoutResId());
    }

    public abstract void setupViews();

    public abstract int getLayoutResId();

    public abstract void showMessage(@NonNull String title, @NonNull String error);

    public abstract void showError(@NonNull String tag);

    @Nullable
    public Fragment findFragment(@NonNull String tag) {
        return getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Shows the tab's fragment and hides the others; a tab with no fragment is left as it is.
     */
    @Override
    public void selectTab(@NonNull String tab) {
        Fragment selected = findFragment(tab);
        if (selected == null) {
            return;
        }
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (Fragment fragment : manager.getFragments()) {
            if (fragment != selected && fragment.getTag() != null) {
                transaction.hide(fragment);
            }
        }
        transaction.show(selected).commit();
    }

    @Override
    public void setTabBadge(@NonNull String tab, @NonNull String badge) {
        tabBadges.put(tab, badge);
    }
}
