package settings.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import app.adconfig.AdConfigStore;
import app.api.TaskExecutor;
import app.callbacks.DispatchingCallback;
import app.callbacks.RoutingCallback;
import app.callbacks.TargetedCallback;
import app.di.InjectorComponent;
import app.preferences.BasePreferencesManager;
import app.profile2.ValueSaver;
import app.resources.XmlResources;
import app.util.DeviceUtils2;
import app.web.BannerObserver;
import app.web.DebugPreferenceListener;
import app.web.ResultListener;
import crashlytics.AdminServerListener;
import offerwall.preferences.OfferwallPreferences;
import preferences.store.ApiManager;
import preferences.store.CommonPreferences;
import signin.SignInManager;

/**
 * The settings screen: logout, and the admin choices (API server, admin web, ad skipping, debug
 * page). Each preference hands its change or click to the app's callbacks, which take the
 * androidx preference and fragment-result listener interfaces.
 */
public class SettingsFragment extends PreferenceFragmentCompat {
    public ApiManager apiManager;
    public TaskExecutor loginManager;
    public CommonPreferences commonPrefs;
    public BasePreferencesManager userAgentManager;
    public AdConfigStore sessionManager;
    public OfferwallPreferences appSettings;
    public SignInManager featureManager;
    public final Session session = new Session();

    /** Logs the user out: signs out of Google, clears the stores and starts the app over. */
    public final class Session {
        public void logout(@NonNull String reason) {
            Context context = requireContext();
            featureManager.signOut();
            DeviceUtils2.clearPreferences(context);
            launchMainApp(context);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ((InjectorComponent) requireContext().getApplicationContext()).getInjector().injectSettings(this);
        super.onCreate(savedInstanceState);
        getParentFragmentManager().setFragmentResultListener("request_key_server_editor", this,
                (requestKey, result) -> {
                    if (result.getBoolean("is_positive")) {
                        apiManager.switchServer(ApiManager.SERVER_CUSTOM);
                    }
                    new RoutingCallback(this, 0).onFragmentResult(requestKey, result);
                });
        getParentFragmentManager().setFragmentResultListener("request_key_logout_confirm", this,
                new ResultListener(this, 0));
        getParentFragmentManager().setFragmentResultListener("request_key_web_editor", this,
                (requestKey, result) -> {
                    if (result.getBoolean("is_positive")) {
                        apiManager.select("custom");
                        launchMainApp(requireContext());
                    }
                });
    }

    @Override
    public void onCreatePreferences(@Nullable Bundle savedInstanceState, @Nullable String rootKey) {
        setPreferencesFromResource(XmlResources.preferences, rootKey);
        Preference logout = findPreference("logout");
        if (logout != null) {
            logout.setOnPreferenceClickListener(new BannerObserver(this, 0));
        }
        Preference server = findPreference("admin_server");
        if (server != null) {
            ((ListPreference) server).setValue(apiManager.getStringWithDefault("server", ApiManager.SERVER_PRODUCTION));
            server.setOnPreferenceChangeListener(new DispatchingCallback(this, 0));
        }
        Preference web = findPreference("admin_web");
        if (web != null) {
            web.setOnPreferenceChangeListener(new AdminServerListener(this));
        }
        Preference skipAd = findPreference("admin_skip_ad");
        if (skipAd != null) {
            skipAd.setOnPreferenceChangeListener(new TargetedCallback(this, requireContext()));
        }
        Preference country = findPreference("admin_country");
        if (country != null) {
            // The country typed here becomes the account's country on the backend (PUT /user/country).
            country.setOnPreferenceChangeListener((preference, value) -> {
                ValueSaver saver = new ValueSaver(requireContext(), loginManager);
                loginManager.execute(new ValueSaver.ValueSaveTask(saver, (String) value));
                return true;
            });
        }
        Preference debugWeb = findPreference("debug_web");
        if (debugWeb != null) {
            debugWeb.setOnPreferenceClickListener(new DebugPreferenceListener(this, 0));
        }
    }

    /** Starts the app from its launcher in a fresh task. */
    public void launchMainApp(@NonNull Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
    }
}
