package app.ads4;

import androidx.annotation.NonNull;

import com.gallarel.android.ad.base.AdSession;
import com.gallarel.android.models.AdInfo;

/**
 * Abstract state for an ad loading request.
 */
public abstract class AdRequestState implements AdCallbacks {

    /**
     * The ad session to use for the request.
     */
    public final AdSession session;

    /**
     * The info for the requested ad.
     */
    public final AdInfo info;

    /**
     * The registered callback listener.
     */
    public final AdListener2 listener;

    /**
     * Constructor for AdRequestState.
     *
     * @param session  The ad session.
     * @param info     The info for the requested ad.
     * @param listener The registered callback listener.
     */
    public AdRequestState(@NonNull AdSession session, @NonNull AdInfo info,
                          @NonNull AdListener2 listener) {
        // Only references are stored. The same objects are shared with whatever load() passes this
        // state to, and nothing is copied.
        this.session = session;
        this.info = info;
        this.listener = listener;
    }
}
