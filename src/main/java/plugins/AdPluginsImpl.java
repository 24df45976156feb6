package plugins;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import app.ads.AdPlugins;
import cards.collectemall.R;
import io.privonor.wave.sdk.PrivonorWave;
import io.privonor.wave.sdk.adapter.MetaAdapterInfo;
import io.privonor.wave.sdk.adapter.PrivonorAdaptersType;
import io.privonor.wave.sdk.adapter.VungleAdapterInfo;

public final class AdPluginsImpl implements AdPlugins {
    public final Context context;

    public AdPluginsImpl(@NonNull Context context) {
        this.context = context;
        // Starts the in-house ad SDK (hash from the manifest) and the networks it bids through.
        PrivonorWave.initialize((Application) context.getApplicationContext(), null);
        PrivonorWave.INSTANCE.registerAdapter(PrivonorAdaptersType.META, new MetaAdapterInfo());
        PrivonorWave.INSTANCE.registerAdapter(PrivonorAdaptersType.VUNGLE, new VungleAdapterInfo(context.getString(R.string.vungle_app_id)));
    }
}
