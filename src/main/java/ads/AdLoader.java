/*
 * Contract for a loader that loads one ad and reports back through AdLoadListener, either with a
 * ready controller or with a failure message.
 */
package ads;

import androidx.annotation.NonNull;

import app.adbase.AdController;
import com.gallarel.android.ad.base.AdSession;
import com.gallarel.android.models.AdInfo;

public interface AdLoader {

	void load();

	interface AdLoadListener {
		void onAdReady(@NonNull AdSession session, @NonNull AdInfo info, @NonNull AdController ad);

		void onAdFailed(@NonNull AdSession session, @NonNull String message, @NonNull AdInfo info);
	}
}
