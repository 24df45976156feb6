// Stand-in for a library-internal result callback (obfuscated outside package "diagnostics"; no
// release names it). androidx.profileinstaller.k_2 (kind 8) delivers a DiagnosticsResult through it.
package diagnostics;

public interface ResultCallback {
    void onResult(DiagnosticsResult result);
}
