package preferences.store;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallarel.android.models.CommonConfig;

import app.analytics.AppComponents;

/**
 * Server choice and API token, in the "api_manager" store. "server" (API, ad config, push) and
 * "web" (admin web pages; follows "server" until chosen) are "production" (the default),
 * "staging" or "custom"; custom takes the API host from "custom_server_api" (host:port) and the web
 * address from "custom_web_api". The URL fields follow the choice.
 */
public final class ApiManager extends PreferenceStore {
    public static final String PRODUCTION = "production";
    public static final String STAGING = "staging";
    public static final String CUSTOM = "custom";

    public String apiUrl;
    public String webUrl;
    public String adminWebUrl;
    public String adConfigUrl;
    public String pushUrl;

    public ApiManager(@NonNull Context context) {
        super("api_manager");
        applyServer();
    }

    @NonNull
    public String getServer() {
        return getStringWithDefault("server", PRODUCTION);
    }

    public boolean isUsingDefaultServer() {
        return PRODUCTION.equals(getServer());
    }

    /**
     * Stores the choice and points every URL at it.
     */
    public void switchServer(@NonNull String server) {
        putString("server", server);
        applyServer();
    }

    /**
     * Stores the admin web choice and points the web URLs at it.
     */
    public void select(@NonNull String web) {
        putString("web", web);
        applyServer();
    }

    private void applyServer() {
        CommonConfig config = AppComponents.getInstance().config;
        String server = getServer();
        boolean production = PRODUCTION.equals(server);
        apiUrl = production ? config.getApiRootProduction() : config.getApiRootStaging();
        adConfigUrl = production ? config.getAdRootProduction() : config.getAdRootStaging();
        pushUrl = production ? config.getPushRootProduction() : config.getPushRootStaging();
        if (CUSTOM.equals(server)) {
            String host = getStringOrNull("custom_server_api");
            if (host != null) {
                String root = host.contains("://") ? host : "http://" + host;
                apiUrl = root;
                adConfigUrl = root;
                pushUrl = root;
            }
        }
        String web = getStringWithDefault("web", server);
        webUrl = PRODUCTION.equals(web) ? config.getWebRootProduction() : config.getWebRootStaging();
        if (CUSTOM.equals(web) && getStringOrNull("custom_web_api") != null) {
            webUrl = getStringOrNull("custom_web_api");
        }
        adminWebUrl = webUrl;
    }

    @NonNull
    public String getUserApiUrl() {
        return apiUrl + "/user";
    }

    @Nullable
    public String getToken() {
        return getStringOrNull("token");
    }

    public void setToken(@NonNull String token) {
        putString("token", token);
    }
}
