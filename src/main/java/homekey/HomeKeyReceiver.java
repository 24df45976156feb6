package homekey;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

/**
 * Marks the watcher when the system closes its dialogs because the Home key was pressed.
 */
public final class HomeKeyReceiver extends BroadcastReceiver {
    public final HomeKeyWatcher watcher;

    public HomeKeyReceiver(@NonNull HomeKeyWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())
                && "homekey".equals(intent.getStringExtra("reason"))) {
            watcher.homeKeyPressed = true;
        }
    }
}
