// Stand-in for the library-internal result type delivered through diagnostics.ResultCallback
// (androidx.profileinstaller.k_2 kind 8). No member of it is used here.
package diagnostics;

public class DiagnosticsResult {
}
