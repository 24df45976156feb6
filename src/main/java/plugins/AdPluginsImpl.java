package plugins;

import android.content.Context;

import androidx.annotation.NonNull;

import app.ads.AdPlugins;

public final class AdPluginsImpl implements AdPlugins {
    public final Context context;

    public AdPluginsImpl(@NonNull Context context) {
        this.context = context;
    }
}
