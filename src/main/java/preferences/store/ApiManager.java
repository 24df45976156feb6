package preferences.store;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallarel.android.models.CommonConfig;

import java.util.HashMap;
import java.util.Map;

import app.analytics.AppComponents;

/**
 * The backend the app talks to and the user's API token, in the "api_manager" store. The server
 * is "production" (the default), "staging", or "custom": the address typed in the server editor
 * ("custom_server_api", host:port, plain http) with the web pages at "custom_web_api".
 */
public final class ApiManager extends PreferenceStore {
    public static final String SERVER_PRODUCTION = "production";
    public static final String SERVER_STAGING = "staging";
    public static final String SERVER_CUSTOM = "custom";

    /** Root of the REST API. */
    public String apiUrl;
    /** Root of the ad-config service. */
    public String webUrl;
    /** Root of the push service. */
    public String baseUrl;
    /** Root of the app's web pages. */
    public String adminWebUrl;
    /** The signed-in account as sign-up stores it. */
    public final TimestampStore account;

    public ApiManager(@NonNull Context context) {
        super("api_manager");
        account = new TimestampStore(context);
        switchServer(getStringWithDefault("server", SERVER_PRODUCTION));
    }

    public final void switchServer(@NonNull String server) {
        putString("server", server);
        CommonConfig config = AppComponents.getInstance().config;
        if (SERVER_CUSTOM.equals(server)) {
            String root = "http://" + getStringWithDefault("custom_server_api", "127.0.0.1:8087");
            apiUrl = root;
            webUrl = root;
            baseUrl = root;
            adminWebUrl = getStringWithDefault("custom_web_api", root);
        } else if (SERVER_STAGING.equals(server)) {
            apiUrl = config.getApiRootStaging();
            webUrl = config.getAdRootStaging();
            baseUrl = config.getPushRootStaging();
            adminWebUrl = config.getWebRootStaging();
        } else {
            apiUrl = config.getApiRootProduction();
            webUrl = config.getAdRootProduction();
            baseUrl = config.getPushRootProduction();
            adminWebUrl = config.getWebRootProduction();
        }
        if (getStringOrNull("web") != null) {
            select(getStringOrNull("web"));
        }
    }

    /**
     * Chooses where the web pages come from, apart from the API server: "custom" is the address
     * stored by the web editor, "staging" and "production" the config's web roots. The choice is
     * kept ("web") and outlasts a change of server.
     */
    public final void select(@NonNull String web) {
        putString("web", web);
        CommonConfig config = AppComponents.getInstance().config;
        if (SERVER_CUSTOM.equals(web)) {
            adminWebUrl = getStringWithDefault("custom_web_api", apiUrl);
        } else if (SERVER_STAGING.equals(web)) {
            adminWebUrl = config.getWebRootStaging();
        } else {
            adminWebUrl = config.getWebRootProduction();
        }
    }

    public final boolean isUsingDefaultServer() {
        return SERVER_PRODUCTION.equals(getStringWithDefault("server", SERVER_PRODUCTION));
    }

    @NonNull
    public final String getUserApiUrl() {
        return apiUrl + "/user";
    }

    @Nullable
    public final String getToken() {
        return getStringOrNull("token");
    }

    @Nullable
    public final String get(@NonNull String key) {
        return getStringOrNull(key);
    }

    /** The signed-in account's id, or null before one is stored. */
    @Nullable
    public final String profileId() {
        return account.isLoggedIn() ? String.valueOf(account.getTimestamp()) : null;
    }

    /** The signed-in account's name, or null before one is stored. */
    @Nullable
    public final String profileName() {
        return account.getStringOrNull("account_name");
    }

    /** Headers every backend call carries besides the per-request ones. */
    @NonNull
    public final Map<String, String> headers() {
        HashMap<String, String> headers = new HashMap<>();
        CommonConfig config = AppComponents.getInstance().config;
        headers.put(config.getApiHeaderPrefix() + "-API-Key", "YOUR_API_KEY");
        return headers;
    }
}
