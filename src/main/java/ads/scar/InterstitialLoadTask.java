/*
 * Runnable that, when run, calls the interstitial loader's load with a fresh EmptyLoadCallback;
 * ScarAdapter hands it to TaskRunner.
 */
package ads.scar;

import app.scar.ScarInterstitialLoader;

public final class InterstitialLoadTask implements Runnable {
  public final ScarInterstitialLoader loader;

  public InterstitialLoadTask(ScarInterstitialLoader loader) {
    this.loader = loader;
  }

  @Override
  public final void run() {
    loader.load(new EmptyLoadCallback());
  }
}
