/*
 * Loader that never loads an ad: every load() call fails at once.
 */
package ads;

import androidx.annotation.NonNull;

import com.gallarel.android.ad.base.AdSession;
import com.gallarel.android.models.AdInfo;


public final class NotAdaptedAdLoader extends BaseAdLoader {

	public NotAdaptedAdLoader(@NonNull AdSession session, @NonNull AdInfo info, @NonNull AdLoadListener listener) {
		super(session, info, listener);
	}

	@Override
	public final void load() {
		// The listener runs inside this load() call with the fixed message "not_adapted".
		listener.onAdFailed(session, "not_adapted", info);
	}
}
