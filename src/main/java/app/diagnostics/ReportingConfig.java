package app.diagnostics;

/**
 * The SDK's settings object a report is built from. The parts read its implementation
 * (io.privonor.sdk.SdkPrefsImpl and its x0_2$a snapshot) for user, device and app values.
 */
public interface ReportingConfig {
}
