package signin;

import androidx.annotation.Nullable;
import androidx.fragment.app.n_2;

import common.DialogUtils;

public final class SignInErrorHandler implements SignInCallbacks.AccountErrorListener {

	public final SignInManager flow;
	public final n_2 activity;

	public SignInErrorHandler(SignInManager flow, n_2 activity) {
		this.flow = flow;
		this.activity = activity;
	}

	/**
	 * A null message shows an empty dialog, but the listener still receives null.
	 */
	public final void onFailure(@Nullable String message) {
		SignInManager manager = this.flow;
		DialogUtils.show(manager.context, message == null ? "" : message);
		SignInManager.SignInFlowListener listener = manager.listener;
		if (listener != null) {
			listener.onResult(message);
		}
	}
}
