// Stand-in for the library-internal client whose ResultForwarder hands results on to a listener
// (androidx.profileinstaller.k_2 kind 8 delivers to forwarder.listener on the caller's thread).
package diagnostics;

public final class DiagnosticsClient {
    private DiagnosticsClient() {
    }

    public static final class ResultForwarder implements ResultCallback {
        public final ResultCallback listener;

        public ResultForwarder(ResultCallback listener) {
            this.listener = listener;
        }

        @Override
        public void onResult(DiagnosticsResult result) {
            if (listener != null) {
                listener.onResult(result);
            }
        }
    }
}
