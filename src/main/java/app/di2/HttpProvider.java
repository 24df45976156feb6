/*
 * Supplies two bindings from one class: switchId 0 yields an OkHttpClient with 30-second connect,
 * read and write timeouts, and any other value yields a fixed pool of five threads. On Android API
 * 21 and older the client gets a TLS 1.2 socket factory and a custom connection spec. Newer
 * versions use OkHttp's stock specs. Each get() call builds a fresh client or pool.
 */
package app.di2;

import android.os.Build;

import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.CipherSuite;
import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.TlsVersion;

import crashreport.CrashReporter;
import inject.InstanceSource;
import network.Tls12SocketFactory;

public final class HttpProvider implements InstanceSource {
    public final int switchId;
    public final AppContextConfig module;

    @Override
    public Object get() {
        switch (switchId) {
            case 0:
                {
                    // The module is only null-checked, never read; a null module makes get() throw
                    // NullPointerException in either branch.
                    Objects.requireNonNull(module);
                    OkHttpClient client;
                    // on API 21 and below the client gets an explicit TLS 1.2 socket factory and connection spec
                    if (Build.VERSION.SDK_INT <= 21) {
                        try {
                            OkHttpClient.Builder builder = new OkHttpClient.Builder();
                            TimeUnit unit = TimeUnit.SECONDS;
                            builder.connectTimeout(30L, unit);
                            builder.readTimeout(30L, unit);
                            builder.writeTimeout(30L, unit);
                            TrustManagerFactory trustManagerFactory =
                                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                            trustManagerFactory.init((KeyStore) null);
                            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
                            // Exactly one X509TrustManager is required because OkHttp's
                            // sslSocketFactory call below takes that manager. Any other result
                            // throws, and the catch below records and rethrows it.
                            if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                                throw new IllegalStateException("Unexpected default trust managers:"
                                        + Arrays.toString(trustManagers));
                            }
                            X509TrustManager trustManager = (X509TrustManager) trustManagers[0];
                            SSLContext.getInstance("TLS").init(null, new TrustManager[]{trustManager}, null);
                            // The TLSv1.2 context is initialised with null managers, so it uses
                            // the platform defaults. The trust manager found above is given to
                            // OkHttp alongside the wrapped factory.
                            SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
                            sslContext.init(null, null, null);
                            builder.sslSocketFactory(new Tls12SocketFactory(sslContext.getSocketFactory()), trustManager);
                            ArrayList<CipherSuite> cipherSuites = new ArrayList<>();
                            ConnectionSpec baseSpec = ConnectionSpec.MODERN_TLS;
                            // If the base spec lists no suites, the custom spec ends up with only
                            // the four RSA suites added below; otherwise those four are appended
                            // after MODERN_TLS's list.
                            if (baseSpec.cipherSuites() != null) {
                                List<CipherSuite> baseSuites = baseSpec.cipherSuites();
                                Objects.requireNonNull(baseSuites);
                                cipherSuites.addAll(baseSuites);
                            }
                            cipherSuites.add(CipherSuite.TLS_RSA_WITH_AES_128_GCM_SHA256);
                            cipherSuites.add(CipherSuite.TLS_RSA_WITH_AES_256_GCM_SHA384);
                            cipherSuites.add(CipherSuite.TLS_RSA_WITH_AES_128_CBC_SHA);
                            cipherSuites.add(CipherSuite.TLS_RSA_WITH_AES_256_CBC_SHA);
                            ConnectionSpec.Builder specBuilder = new ConnectionSpec.Builder(baseSpec);
                            specBuilder.tlsVersions(TlsVersion.TLS_1_2);
                            specBuilder.cipherSuites(cipherSuites.toArray(new CipherSuite[0]));
                            ConnectionSpec tlsSpec = specBuilder.build();
                            // OkHttp prefers earlier specs and falls back to later ones, so the
                            // TLS 1.2 spec comes first; CLEARTEXT is needed for plain http URLs.
                            ArrayList<ConnectionSpec> specs = new ArrayList<>();
                            specs.add(tlsSpec);
                            specs.add(ConnectionSpec.COMPATIBLE_TLS);
                            specs.add(ConnectionSpec.CLEARTEXT);
                            builder.connectionSpecs(specs);
                            client = builder.build();
                        } catch (Exception e) {
                            // Any setup failure is reported to CrashReporter and then rethrown
                            // unchecked, so callers of get() see a RuntimeException carrying the
                            // cause and receive no client at all.
                            CrashReporter.recordException(new Exception("Error while setting TLS 1.2", e));
                            throw new RuntimeException(e);
                        }
                    } else {
                        OkHttpClient.Builder builder = new OkHttpClient.Builder();
                        TimeUnit unit = TimeUnit.SECONDS;
                        builder.connectTimeout(30L, unit);
                        builder.readTimeout(30L, unit);
                        builder.writeTimeout(30L, unit);
                        // On newer platforms the stock specs apply in this order: modern TLS
                        // first, then compatible TLS, then cleartext.
                        builder.connectionSpecs(Arrays.asList(new ConnectionSpec[]{ConnectionSpec.MODERN_TLS, ConnectionSpec.COMPATIBLE_TLS, ConnectionSpec.CLEARTEXT}));
                        client = builder.build();
                    }
                    return client;
                }
            default:
                {
                    Objects.requireNonNull(module);
                    // This branch runs for every switchId other than 0, and AppComponentImpl uses
                    // 1. The null check only honours the @Provides contract, since
                    // newFixedThreadPool does not return null.
                    ExecutorService service = Executors.newFixedThreadPool(5);
                    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
                    return service;
                }
        }
    }

    public HttpProvider(AppContextConfig module, int switchId) {
        this.switchId = switchId;
        this.module = module;
    }
}
