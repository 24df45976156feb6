/*
 * Supplies BaseApplication with this app's pieces. It installs multidex, starts the Adjust and
 * install-referrer clients, and builds the navigation config, the common config, the service
 * registry, the sign-in handler and the ad plugins. The create methods are factory hooks that
 * return new objects. initComponents instead reads AppComponents' config and the inherited
 * sessionStore, dataStore and networkClient, so those must already be set when it runs.
 */
package cards.collectemall;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import androidx.activity.g_2;
import androidx.annotation.NonNull;
import androidx.multidex.MultiDex;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.android.installreferrer.api.InstallReferrerClient;
import com.gallarel.android.models.$AutoValue_CommonConfig;
import com.gallarel.android.models.CommonConfig;

import java.io.File;
import java.util.Objects;

import app.ads.AdPlugins;
import app.analytics.AppComponents;
import app.analytics.FcmTokenHolder;
import app.callbacks.RoutingCallback;
import app.dialog.SessionPresenter;
import app.profile2.InstallReferrerListener;
import app.profile2.ReferrerSaver;
import navigation.NavigationConfig;
import navigation.NavigationConfigValue;
import plugins.AdPluginsImpl;
import registry.ServiceRegistry;
import signin.SignInCallbacks;
import ui.BaseApplication;

public class CollectEmAllApplication extends BaseApplication {
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install does nothing on a VM that loads multiple dex files itself.
        {
            // If getApplicationInfo throws a RuntimeException, info stays null and multidex
            // installation is skipped without error.
            ApplicationInfo info = null;
            try {
                try {
                    info = getApplicationInfo();
                } catch (RuntimeException e) {
                    // application info unavailable, installation is skipped
                }
                if (info != null) {
                    MultiDex.install(this);
                }
            } catch (Exception e) {
                // Only the message of the failure is kept in the new exception, not the original
                // exception as its cause.
                throw new RuntimeException(g_2.d("MultiDex installation failed (").append(e.getMessage()).append(").")
                        .toString());
            }
        }
    }

    /**
     * The Adjust environment is always production here, whichever API root is chosen elsewhere.
     * The attribution listener is a RoutingCallback wrapping an FcmTokenHolder built from the
     * three inherited stores and clients, with 0 as its second argument.
     */
    @Override
    public void initComponents() {
        // Adjust, with the config's app token; the attribution it hands back is kept in the common store.
        AdjustConfig adjustConfig = new AdjustConfig(this, AppComponents.getInstance().config.getAdjustAppToken(),
                AdjustConfig.ENVIRONMENT_PRODUCTION);
        adjustConfig.setOnAttributionChangedListener(
                new RoutingCallback(new FcmTokenHolder(this, sessionStore, dataStore, networkClient), 0));
        Adjust.initSdk(adjustConfig);
        // The config is stored in AppComponents after the SDK is started with it, so other code
        // can reach the same instance.
        AppComponents.getInstance().adjustConfig = adjustConfig;
        // The install referrer is asked for until the backend has taken it.
        if (sessionStore.getStringOrNull("install_referrer") == null) {
            InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(this).build();
            // The listener receives both the saver, built from networkClient and sessionStore, and
            // the client it is listening to.
            referrerClient.startConnection(new InstallReferrerListener(
                    new ReferrerSaver(this, networkClient, sessionStore), referrerClient));
        }
    }

    @NonNull
    @Override
    public NavigationConfig createNavigation() {
        Integer confirmButtonBackgroundTint = R.color.aa;
        Integer loginLogo = R.mipmap.ic_launcher_round;
        String appName = getString(R.string.bb);
        Objects.requireNonNull(appName, "Null appName");
        Integer toolbarLogo = R.mipmap.a;
        String analyticsGroup = getString(R.string.ex);
        // The three resource ids are checked the way a generated builder checks required
        // properties. If only loginLogo were null, the exception text would be "Missing required
        // properties: loginLogo". appName is checked separately above, and analyticsGroup is not
        // checked.
        if (confirmButtonBackgroundTint != null && loginLogo != null && toolbarLogo != null) {
            return new NavigationConfigValue(confirmButtonBackgroundTint, loginLogo,
                    "https://site.example/terms-and-conditions",
                    "https://site.example/privacy-policy", "collectemall", toolbarLogo, appName, "collectemall",
                    analyticsGroup);
        }
        StringBuilder missing = new StringBuilder();
        if (confirmButtonBackgroundTint == null) {
            missing.append(" confirmButtonBackgroundTint");
        }
        if (loginLogo == null) {
            missing.append(" loginLogo");
        }
        if (toolbarLogo == null) {
            missing.append(" toolbarLogo");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
    }

    @NonNull
    @Override
    public CommonConfig createConfig() {
        // Fills the generated CommonConfig builder field by field and then builds it.
        $AutoValue_CommonConfig.Builder builder = new $AutoValue_CommonConfig.Builder();
        builder.apiHeaderPrefix = "CollectEmAll";
        builder.packageName = "cards.collectemall";
        String serverClientId = getString(R.string.es);
        // Each string resource read for the server client id, notification group and notification
        // channel is null-checked with a message naming that field, so a missing value fails at
        // startup. The Adjust token below is assigned without a check.
        Objects.requireNonNull(serverClientId, "Null googleSignInServerClientId");
        builder.googleSignInServerClientId = serverClientId;
        builder.adAppId = 35;
        builder.apiRootProduction = "https://api.backend.example";
        builder.apiRootStaging = "https://api-staging.backend.example";
        builder.adRootProduction = "https://ad-config.backend.example/voyager";
        builder.adRootStaging = "https://ad-config-staging.backend.example/voyager";
        builder.pushRootProduction = "https://push.backend.example";
        // Production and staging use the same push root.
        builder.pushRootStaging = "https://push.backend.example";
        builder.webRootProduction = "https://web.backend.example";
        builder.webRootStaging = "https://web-staging.backend.example";
        builder.colorPrimary = R.color.az;
        builder.colorPrimaryDark = R.color.b0;
        builder.notificationSmallIcon = R.mipmap.ic_launcher;
        String notificationGroupId = getString(R.string.cc);
        Objects.requireNonNull(notificationGroupId, "Null notificationGroupId");
        builder.notificationGroupId = notificationGroupId;
        String notificationChannelId = getString(R.string.ce);
        Objects.requireNonNull(notificationChannelId, "Null notificationChannelId");
        builder.notificationChannelId = notificationChannelId;
        builder.adjustAppToken = getString(R.string.adjust_app_token);
        return builder.build();
    }

    @NonNull
    @Override
    public ServiceRegistry createRegistry() {
        return new ServiceRegistry();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // After the base class has finished onCreate, both components must exist. A null here
        // throws NullPointerException at startup instead of failing later.
        Objects.requireNonNull(eventComponent);
        Objects.requireNonNull(componentHolder);
    }

    @NonNull
    @Override
    public SignInCallbacks createLoginHandler() {
        // Each call builds a new handler from the inherited dataStore, networkClient and
        // sessionStore.
        return new SessionPresenter(this, dataStore, networkClient, sessionStore);
    }

    @NonNull
    @Override
    public AdPlugins createPlugins() {
        return new AdPluginsImpl(this);
    }
}
