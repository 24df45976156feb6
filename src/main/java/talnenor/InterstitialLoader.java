/*
 * Runnable that starts the wrapped interstitial loader with a new InterstitialLoadCallback;
 * ScarAdapter posts it to the main looper.
 */
package talnenor;

import taldetec.InterstitialAdLoader;

import adcommon.AdEventListener;

public final class InterstitialLoader implements Runnable {
  public final InterstitialAdLoader handler;

  public InterstitialLoader(InterstitialAdLoader handler) {
    this.handler = handler;
  }

  @Override
  public final void run() {
    handler.load(new InterstitialLoadCallback());
  }

  public static final class InterstitialLoadCallback implements AdEventListener {
  }
}
