package homekey;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Whether the Home key sent the app to the background: the receiver sets homeKeyPressed while it
 * is registered (from the app's first started activity to its last stopped one).
 */
public final class HomeKeyWatcher {
    public final Context context;
    public final IntentFilter intentFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
    @Nullable
    public HomeKeyReceiver receiver;
    public boolean homeKeyPressed;

    public HomeKeyWatcher(@NonNull Context context) {
        this.context = context;
    }
}
