// Stand-in for the maker's SDK's logger class (io.privonor.sdk.i2_2, obfuscated), which can't be
// had. app.diagnostics only names it: its canonical name is the "logger" of each report.
package io.privonor.sdk;

public final class i2_2 {
    private i2_2() {
    }
}
