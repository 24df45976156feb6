/*
 * Abstract base that keeps the session, ad info and listener given at construction, so each
 * subclass's load() can hand the same session and info back to the listener.
 */
package ads;

import androidx.annotation.NonNull;

import com.gallarel.android.ad.base.AdSession;
import com.gallarel.android.models.AdInfo;

public abstract class BaseAdLoader implements AdLoader {

	public final AdSession session;
	public final AdInfo info;
	public final AdLoadListener listener;

	public BaseAdLoader(@NonNull AdSession session, @NonNull AdInfo info, @NonNull AdLoadListener listener) {
		this.session = session;
		this.info = info;
		this.listener = listener;
	}
}
