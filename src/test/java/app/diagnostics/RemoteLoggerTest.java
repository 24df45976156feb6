package app.diagnostics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;

import io.privonor.sdk.x0_2$a;
import io.privonor.wave.BuildConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.security.KeyStore;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * An error logged with its throwable reaches the report endpoint (a local HTTPS MockWebServer
 * with a certificate made for this run) as a Sentry event carrying that exception.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteLoggerTest {
    @Rule
    public final TemporaryFolder tmp = new TemporaryFolder();

    private final MockWebServer server = new MockWebServer();
    private final String savedUrl = BuildConfig.SENTRY_BASE_URL;
    private final SSLSocketFactory savedFactory = HttpsURLConnection.getDefaultSSLSocketFactory();

    @After
    public void tearDown() throws Exception {
        BuildConfig.SENTRY_BASE_URL = savedUrl;
        HttpsURLConnection.setDefaultSSLSocketFactory(savedFactory);
        server.shutdown();
    }

    @Test
    public void errorReportArrivesWithItsException() throws Exception {
        SSLContext tls = localTls();
        server.useHttps(tls.getSocketFactory(), false);
        server.enqueue(new MockResponse().setBody("{}"));
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        BuildConfig.SENTRY_BASE_URL = "https://127.0.0.1:" + server.getPort() + "/v1/frontend-error/sentry";

        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = app.getSharedPreferences("privonor_sdk", Context.MODE_PRIVATE);
        prefs.edit().putString("f", "user-7").putString("c", "ann").commit();
        ReportingConfig config = new x0_2$a(app, prefs, false, 0.5, new Point(1080, 2340), true, "mobile");
        Logger logger = new RemoteLogger(config, "error");

        logger.logErrorWithThrowable("Ad Load", "load failed", new IllegalStateException("no fill"));

        RecordedRequest request = server.takeRequest(20, TimeUnit.SECONDS);
        assertNotNull("no report arrived", request);
        assertEquals("POST", request.getMethod());
        assertEquals("/v1/frontend-error/sentry", request.getPath());
        JSONObject report = new JSONObject(request.getBody().readUtf8());
        JSONObject exception = report.getJSONObject("exception").getJSONArray("values").getJSONObject(0);
        assertEquals("IllegalStateException", exception.getString("type"));
        assertEquals("java.lang", exception.getString("module"));
        assertEquals("no fill", exception.getString("value"));
        assertTrue(exception.getJSONObject("stacktrace").getJSONArray("frames").length() > 0);
        assertEquals("error", report.getString("level"));
        assertEquals("load failed", report.getJSONObject("message").getString("formatted"));
        assertEquals("user-7", report.getJSONObject("user").getString("id"));
        assertEquals("1080x2340", report.getJSONObject("contexts").getJSONObject("device").getString("screen_resolution"));
        // The result comes back to the sender's callback.
        for (int i = 0; i < 250 && ShadowLog.getLogsForTag("RemoteLogger").isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(ShadowLog.getLogsForTag("RemoteLogger").get(0).msg.startsWith("report sent"));
    }

    /** A TLS context whose one self-signed key (made by the JDK's keytool) both serves and is trusted. */
    private SSLContext localTls() throws Exception {
        File store = new File(tmp.getRoot(), "local.p12");
        char[] pass = "changeit".toCharArray();
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-alias", "local", "-keyalg", "RSA", "-keysize", "2048", "-validity", "1",
                "-dname", "CN=localhost", "-ext", "SAN=dns:localhost,ip:127.0.0.1",
                "-storetype", "PKCS12", "-keystore", store.getPath(), "-storepass", "changeit", "-keypass", "changeit")
                .redirectErrorStream(true).start();
        assertTrue(keytool.waitFor(60, TimeUnit.SECONDS));
        assertEquals(0, keytool.exitValue());
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            keyStore.load(in, pass);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, pass);
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(keyStore);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), trust.getTrustManagers(), null);
        return context;
    }
}
