package app.ads4;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.a0_2;

import com.gallarel.android.ad.base.AdSession;
import com.gallarel.android.models.AdInfo;

/**
 * State for a delayed ad loading request.
 */
public final class DelayedAdLoader extends AdRequestState {
    public final Handler handler;

    /**
     * Constructor for DelayedAdLoader.
     *
     * @param session  The ad session.
     * @param info     The info for the requested ad.
     * @param listener The registered callback listener.
     */
    public DelayedAdLoader(@NonNull AdSession session, @NonNull AdInfo info,
                           @NonNull AdListener2 listener) {
        super(session, info, listener);
        // Bound to the main looper, so posted work runs on the main thread whichever thread calls
        // load().
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final void load() {
        // Each call posts again with a 500 ms delay; earlier posts are not cancelled.
        handler.postDelayed(new a0_2(this, 3), 500);
    }
}
