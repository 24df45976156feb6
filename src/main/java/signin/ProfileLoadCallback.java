package signin;

import app.events.Events;
import profile.ProfileLoader;

/**
 * Only the result is signalled; start does nothing.
 */
public final class ProfileLoadCallback implements ProfileLoader.Callback {

	@Override
	public final void onStart() {
	}

	@Override
	public final void onResult() {
		Events.dispatch("on_get_account_profile_result");
	}
}
