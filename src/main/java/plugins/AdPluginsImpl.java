package plugins;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import ads.unity.UnityAdapter;
import app.ads.AdPlugins;
import cards.collectemall.R;
import io.privonor.wave.sdk.PrivonorWave;
import io.privonor.wave.sdk.adapter.MetaAdapterInfo;
import io.privonor.wave.sdk.adapter.MintegralAdapterInfo;
import io.privonor.wave.sdk.adapter.PangleAdapterInfo;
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
        PrivonorWave.INSTANCE.registerAdapter(PrivonorAdaptersType.PANGLE,
                new PangleAdapterInfo(context.getString(R.string.pangle_app_id)));
        PrivonorWave.INSTANCE.registerAdapter(PrivonorAdaptersType.MINTEGRAL, new MintegralAdapterInfo(
                context.getString(R.string.mintegral_app_id), context.getString(R.string.mintegral_app_key)));
        // Unity Ads, which the app's own unity loaders show through.
        new UnityAdapter(context.getString(R.string.unity_game_id)).onVisibilityChanged(context, false);
    }
}
