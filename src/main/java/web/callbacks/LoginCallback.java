/*
 * Relays each outcome of a sign-in flow to the page as a call to onLoginFailure, onLoginSuccess or
 * onLoginCancel, each tagged with the session id given at construction.
 */
package web.callbacks;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallarel.android.ui.web.WheelWebViewFragment;

import java.util.Locale;

import signin.SignInManager.SignInFlowListener;

public final class LoginCallback implements SignInFlowListener {
    public final WheelWebViewFragment fragment;
    public final String sessionId;

    public LoginCallback(WheelWebViewFragment fragment, String sessionId) {
        this.fragment = fragment;
        this.sessionId = sessionId;
    }

    @Override
    public final void onResult(@Nullable String error) {
        // A null error stays null through escapeJs, and String.format prints it as null, so the
        // page receives the text null in quotes.
        fragment.evaluateScript(String.format("%s(\"%s\", \"%s\")", "javascript:onLoginFailure", sessionId,
                escapeJs(error)), null);
    }

    @Override
    public final void onProgress(long result, @NonNull String displayName) {
        fragment.loadUrl(fragment.currentUrl);
        // The result goes in as a bare number and Locale.ENGLISH keeps its digits ASCII, so result
        // 42 with name Al gives onLoginSuccess("id", 42, "Al").
        fragment.evaluateScript(String.format(Locale.ENGLISH, "%s(\"%s\", %d, \"%s\")", "javascript:onLoginSuccess",
                sessionId, Long.valueOf(result), escapeJs(displayName)), null);
    }

    @Override
    public final void onCancel() {
        fragment.evaluateScript(String.format("%s(\"%s\")", "javascript:onLoginCancel", sessionId), null);
    }

    // Makes a value safe inside a double-quoted JavaScript string literal
    private static String escapeJs(@Nullable String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first so the ones added for quotes and line breaks are not
        // doubled again; for example, a"b becomes a\"b.
        return value.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r");
    }
}
