/*
 * Runnable that starts the wrapped rewarded loader with a new RewardedLoadCallback; ScarAdapter
 * posts it to the main looper.
 */
package talnenor;

import taldetec.RewardedAdLoader;

import adcommon.AdEventListener;

public final class RewardedLoader implements Runnable {
  public final RewardedAdLoader handler;

  public RewardedLoader(RewardedAdLoader handler) {
    this.handler = handler;
  }

  @Override
  public final void run() {
    handler.load(new RewardedLoadCallback());
  }

  public static final class RewardedLoadCallback implements AdEventListener {
  }
}
