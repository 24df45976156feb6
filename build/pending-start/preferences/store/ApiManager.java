package preferences.store;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallarel.android.models.$AutoValue_CommonConfig;

import app.analytics.AppComponents;

/**
 * Server choice and API token, in the "api_manager" store. "server" is "production" (the default),
 * "staging" or "custom"; custom takes the API host from "custom_server_api" (host:port) and the
 * admin web pages from "custom_web_api". The URL fields follow the choice.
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

    private void applyServer() {
        $AutoValue_CommonConfig config = ($AutoValue_CommonConfig) AppComponents.getInstance().config;
        String server = getServer();
        boolean production = PRODUCTION.equals(server);
        apiUrl = production ? config.getApiRootProduction() : config.getApiRootStaging();
        adConfigUrl = production ? config.getAdRootProduction() : config.getAdRootStaging();
        pushUrl = production ? config.getPushRootProduction() : config.getPushRootStaging();
        webUrl = production ? config.getWebRootProduction() : config.getWebRootStaging();
        if (CUSTOM.equals(server)) {
            String host = getStringOrNull("custom_server_api");
            if (host != null) {
                String root = host.contains("://") ? host : "http://" + host;
                apiUrl = root;
                adConfigUrl = root;
                pushUrl = root;
            }
            String web = getStringOrNull("custom_web_api");
            if (web != null) {
                webUrl = web;
            }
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
