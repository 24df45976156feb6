package webcommand;

import android.content.Context;

import androidx.annotation.NonNull;

import app.webbridge.WebAction;

/**
 * A page command; it runs as a {@link WebAction} of the web shell.
 */
public abstract class WebCommand extends WebAction {

    public WebCommand(@NonNull Context context) {
        super(context);
    }

    public abstract void execute();

    @Override
    public void run() {
        execute();
    }
}
