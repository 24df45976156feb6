/*
 * Reports a failed sign-in by showing its message as a toast and then passing it to the manager's
 * flow listener, if one is set.
 */
package signin;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import dialogs.DialogUtils;

public final class SignInErrorHandler implements SignInCallbacks.AccountErrorListener {

	public final SignInManager flow;
	public final FragmentActivity activity;

	public SignInErrorHandler(SignInManager flow, FragmentActivity activity) {
		this.flow = flow;
		this.activity = activity;
	}

	public final void onFailure(@Nullable String message) {
		SignInManager manager = this.flow;
		// A null message shows an empty toast, but the listener still receives null.
		DialogUtils.showToast(manager.context, message == null ? "" : message);
		SignInManager.SignInFlowListener listener = manager.listener;
		if (listener != null) {
			listener.onResult(message);
		}
	}
}
