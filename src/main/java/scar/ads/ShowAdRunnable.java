/*
 * Runnable that, when run, executes the presenter's loader; the presenter must have its loader set
 * by then.
 */
package scar.ads;

import android.app.Activity;

public final class ShowAdRunnable implements Runnable {
  public final Activity activity;
  public final BaseScarPresenter presenter;

  public ShowAdRunnable(BaseScarPresenter presenter, Activity activity) {
    this.presenter = presenter;
    this.activity = activity;
  }

  @Override
  public void run() {
    presenter.loader.execute();
  }
}
