/*
 * Runnable that calls the banner loader's load with null as its callback, unlike the rewarded and
 * interstitial tasks.
 */
package ads.scar;

import app.scar.ScarBannerLoader;

public final class ShowTask implements Runnable {
  public final ScarBannerLoader loader;

  public ShowTask(ScarBannerLoader loader) {
    this.loader = loader;
  }

  @Override
  public final void run() {
    loader.load(null);
  }
}
