package io.privonor.wave;

/**
 * Build settings of the ad SDK, the class its build generates. The base URLs point the SDK at its
 * ad service (auction, trackers, crash reports, legal pages); they default to the stand-in service
 * on this machine and can be set with the system properties named below.
 */
public final class BuildConfig {
    public static final String VERSION_NAME = "1.0.8";
    public static final int VERSION_CODE = 100080;
    /** Base URL of the gRPC services (SSP, billing tracker, event tracker, S2S wrapper). */
    public static String API_BASE_URL = System.getProperty("privonor.wave.api", "http://127.0.0.1:8091");
    /** Endpoint the crash reporter posts its reports to. */
    public static String SENTRY_BASE_URL = System.getProperty("privonor.wave.sentry", API_BASE_URL + "/v1/frontend-error/sentry");
    /** Base of the legal pages (licences, opt-in and data privacy HTML). */
    public static String LEGAL_BASE_URL = System.getProperty("privonor.wave.legal", API_BASE_URL + "/legal");

    private BuildConfig() {
    }
}
