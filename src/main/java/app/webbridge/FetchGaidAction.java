package app.webbridge;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import app.api.TaskExecutor;
import app.device.GaidFetcher;
import app.util.ResultListener;

import com.gallarel.android.ui.web.WheelWebViewFragment;

public final class FetchGaidAction extends WebAction {
  public final ActionTarget fragment;

  public FetchGaidAction(@NonNull Context context, @NonNull Uri data, @NonNull ActionTarget fragment) {
    super(context);
    this.fragment = fragment;
  }

  @Override
  public void run() {
    WheelWebViewFragment fragment = (WheelWebViewFragment) this.fragment;
    if (fragment.getContext() != null) {
      if (fragment.prefs.getGaid() != null) {
        fragment.evaluateJs(String.format("%s(\"%s\")", "javascript:onFetchGAIDResult", fragment.prefs.getGaid()), null);
      } else {
        Context context = fragment.getContext();
        TaskExecutor taskExecutor = fragment.taskExecutor;
        GaidFetcher fetcher = new GaidFetcher(context, taskExecutor, fragment.prefs);
        fetcher.listener = new ResultListener(fragment, 7);
        taskExecutor.execute(new GaidFetcher.FetchTask(fetcher));
      }
    }
  }
}
