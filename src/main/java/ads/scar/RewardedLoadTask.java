/*
 * Runnable that calls the rewarded loader's load with a fresh EmptyRewardedCallback; ScarAdapter
 * hands it to TaskRunner.
 */
package ads.scar;

import app.scar.ScarRewardedLoader;

public final class RewardedLoadTask implements Runnable {
  public final ScarRewardedLoader loader;

  public RewardedLoadTask(ScarRewardedLoader loader) {
    this.loader = loader;
  }

  @Override
  public final void run() {
    loader.load(new EmptyRewardedCallback());
  }
}
