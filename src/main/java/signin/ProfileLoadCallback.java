package signin;

import app.events.Events;
import app.profile2.ProfileSyncer;

/**
 * Only a finished sync is signalled to the page; a failed one is not.
 */
public final class ProfileLoadCallback implements ProfileSyncer.ProfileSyncListener {

	@Override
	public final void onError() {
	}

	@Override
	public final void onSuccess() {
		Events.dispatch("on_get_account_profile_result");
	}
}
