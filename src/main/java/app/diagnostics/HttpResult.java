/*
 * Immutable outcome of an HTTP call: the status code, the response text on success and an n_2
 * error otherwise.
 */
package app.diagnostics;

import androidx.annotation.Nullable;

public final class HttpResult {
    public final int code;

    @Nullable
    public final String response;

    @Nullable
    public final io.privonor.core.net.n_2 errorResponse;

    public HttpResult(int code, @Nullable String response, @Nullable io.privonor.core.net.n_2 errorResponse) {
        this.code = code;
        this.response = response;
        this.errorResponse = errorResponse;
    }

    /**
     * Success means any status from 200 to 299 inclusive, whether or not errorResponse is set.
     */
    public final boolean isSuccess() {
        return code >= 200 && code < 300;
    }

    @Override
    public final String toString() {
        return "Result{" +
                "code=" + code +
                ", response='" + response + '\'' +
                ", errorResponse=" + errorResponse +
                ", headers=" + null +
                '}';
    }
}
