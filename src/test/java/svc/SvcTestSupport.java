package svc;

import android.content.Context;

import com.gallarel.android.models.$AutoValue_CommonConfig;
import com.tencent.mmkv.MMKV;

import org.robolectric.RuntimeEnvironment;

import com.google.common.util.concurrent.MoreExecutors;

import app.analytics.AppComponents;
import app.api.ApiClient;
import app.api.ExecutorHolder;
import okhttp3.OkHttpClient;
import preferences.store.ApiManager;
import preferences.store.TimestampStore;
import server.BackendServer;

/** The app's services pointed at a stand-in backend on 127.0.0.1 through the server setting. */
final class SvcTestSupport {
    final Context context = RuntimeEnvironment.getApplication();
    final BackendServer server;
    final ApiManager apiManager;
    final TimestampStore timestampStore;
    final ApiClient apiClient;

    SvcTestSupport() throws Exception {
        server = new BackendServer().start();
        MMKV.initialize(context);
        $AutoValue_CommonConfig.Builder config = new $AutoValue_CommonConfig.Builder();
        config.apiHeaderPrefix = "BuzzBreak";
        config.packageName = context.getPackageName();
        config.adAppId = 7;
        config.apiRootStaging = config.apiRootProduction = config.adRootStaging = config.adRootProduction =
                config.pushRootStaging = config.pushRootProduction = config.webRootStaging =
                        config.webRootProduction = "http://" + server.address();
        config.googleSignInServerClientId = "client-id";
        config.notificationGroupId = "group";
        config.notificationChannelId = "channel";
        config.notificationSmallIcon = android.R.drawable.ic_dialog_info;
        config.colorPrimary = android.R.color.black;
        config.colorPrimaryDark = android.R.color.black;
        AppComponents.getInstance().config = config.build();
        apiManager = new ApiManager(context);
        apiManager.putString("custom_server_api", server.address());
        apiManager.switchServer(ApiManager.SERVER_CUSTOM);
        timestampStore = new TimestampStore(context);
        apiClient = new ApiClient(context, new OkHttpClient(), apiManager, timestampStore);
    }

    /** Runs tasks on the calling thread, so a test sees their effect at once. */
    ExecutorHolder directExecutor() {
        return new ExecutorHolder(MoreExecutors.newDirectExecutorService(), apiClient);
    }
}
