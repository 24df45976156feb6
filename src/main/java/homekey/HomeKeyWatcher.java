package homekey;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.NonNull;

/**
 * Whether the Home key was pressed during the current session; the session tracker registers and
 * unregisters receiver with intentFilter.
 */
public final class HomeKeyWatcher {
    public final Context context;
    public final IntentFilter intentFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
    public HomeKeyReceiver receiver;
    public boolean homeKeyPressed;

    public HomeKeyWatcher(@NonNull Context context) {
        this.context = context;
    }
}
