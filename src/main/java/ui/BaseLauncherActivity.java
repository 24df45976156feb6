package ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.HashMap;
import java.util.Map;

import com.gallarel.android.signin.google.LoginDialogFragment;
import com.gallarel.android.ui.web.WheelWebViewActivity;

import app.ads.AdManager;
import app.ads.config.AdLoaderConfig;
import app.api.TaskExecutor;
import app.callbacks.DispatchingCallback;
import app.di.InjectorComponent;
import app.dialog.SessionPresenter;
import app.preferences.BasePreferencesManager;
import app.web.BannerObserver;
import preferences.store.ApiManager;
import preferences.store.CommonPreferences;
import preferences.store.TimestampStore;
import dialogs.DialogUtils;
import signin.GoogleSignInHandler;
import signin.SignInManager;
import signin.SignInRequester;

/**
 * Base of the launcher: takes its fields from the graph, lets the subclass set up the window, shows
 * its layout, and keeps one fragment per tab (tagged with the tab's name) in fragment_container.
 * A page's sign-in request opens the login dialog; its answer goes to the app's login handler.
 */
public abstract class BaseLauncherActivity extends AppCompatActivity implements FragmentHost, SignInRequester {
    public static final String REQUEST_KEY_LOGIN = "request_key_login";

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
        getSupportFragmentManager().setFragmentResultListener(REQUEST_KEY_LOGIN, this,
                new DispatchingCallback(loginManager.session, 0));
        joinSignIn();
        setupViews();
        setContentView(getLayoutResId());
    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (savedInstanceState == null) {
            openFromNotification(getIntent());
        }
    }

    @Override
    public void onNewIntent(@NonNull Intent intent) {
        super.onNewIntent(intent);
        openFromNotification(intent);
    }

    /**
     * A tapped push (NotificationClickHandler) names what it opens: start_web_page opens its url in
     * the web page viewer, select_tab selects its tab; anything else leaves the app as it opens.
     */
    public void openFromNotification(@NonNull Intent intent) {
        String type = intent.getStringExtra("type");
        if ("start_web_page".equals(type) && intent.getStringExtra("url") != null) {
            WheelWebViewActivity.launch(this, intent.getStringExtra("url"));
        } else if ("select_tab".equals(type) && intent.getStringExtra("tab") != null) {
            selectTab(intent.getStringExtra("tab"));
        }
    }

    @Override
    public void requestAccount(@NonNull String task, @NonNull SignInManager.SignInFlowListener listener) {
        ((SessionPresenter) loginManager.session).title = task;
        loginManager.listener = listener;
        Bundle args = new Bundle();
        args.putString("request_key", REQUEST_KEY_LOGIN);
        LoginDialogFragment dialog = new LoginDialogFragment();
        dialog.setArguments(args);
        DialogUtils.show(dialog, getSupportFragmentManager(), "LoginDialogFragment");
    }

    /** Gives sign-in this activity: the sign-in screen's launcher and its result, and the account's handler. */
    public void joinSignIn() {
        SessionPresenter session = (SessionPresenter) loginManager.session;
        session.helper.activity = this;
        session.helper.signInLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new BannerObserver(session.helper, 0)::onActivityResult);
        session.listener = new GoogleSignInHandler(loginManager, this);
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
