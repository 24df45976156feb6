/*
 * On each visibility change, initializes Unity Ads with the stored game id and the given debug
 * flag. It then writes and commits two metadata entries: a privacy mode and a non-behavioral flag.
 * onDismissed does nothing.
 */
package ads.unity;

import android.content.Context;

import androidx.annotation.NonNull;

import app.ads.VisibilityListener;

import com.unity3d.ads.UnityAds;
import com.unity3d.ads.metadata.MetaData;

public final class UnityAdapter implements VisibilityListener {
  public final String gameId;

  public UnityAdapter (@NonNull String gameId) {
    this.gameId = gameId;
  }

  @Override
  public final void onVisibilityChanged(@NonNull Context context, boolean debug) {
    UnityAds.initialize(context, gameId, debug, new InitListener());
    MetaData metaData = new MetaData(context);
    metaData.set("privacy.mode","none" );
    metaData.commit();

    // The second key goes through its own MetaData object and its own commit.
    MetaData gdprMetaData = new MetaData(context);
    gdprMetaData.set("user.nonbehavioral", false);
    gdprMetaData.commit();
  }

  @Override
  public final void onDismissed() {

  }
}
