/*
 * Closes the hosting activity when a script result is not a boolean true.
 */
package web.callbacks;

import android.webkit.ValueCallback;

import com.gallarel.android.ui.web.WheelWebViewFragment;

public final class FinishOnFalseCallback implements ValueCallback<String> {
    public final WheelWebViewFragment fragment;

    public FinishOnFalseCallback(WheelWebViewFragment fragment) { this.fragment = fragment; }

    @Override
    public final void onReceiveValue(String retVal) {
        // Boolean.parseBoolean is true only for a case-insensitive "true", so null or any other
        // text finishes the activity; the null check skips a detached fragment.
        if (!Boolean.parseBoolean(retVal) && fragment.getActivity() != null) {
            fragment.getActivity().finish();
        }
    }
}
