/*
 * Returns the advertising ID to the page through onFetchGAIDResult. It uses the value cached in
 * common preferences when present, and otherwise fetches it with a GaidFetcher task on the
 * fragment's executor.
 */
package app.webbridge;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import app.api.TaskExecutor;
import app.events.Events;
import app.profile2.GaidFetcher;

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
      if (fragment.commonPreferences.getGaid() != null) {
        fragment.evaluateScript(String.format("%s(\"%s\")", "javascript:onFetchGAIDResult", fragment.commonPreferences.getGaid()), null);
      } else {
        Context context = fragment.getContext();
        TaskExecutor taskExecutor = fragment.taskExecutor;
        GaidFetcher fetcher = new GaidFetcher(context, taskExecutor, fragment.commonPreferences);
        // Invoked by the fetcher with the ID. It answers the page, then dispatches the
        // on_get_gaid_result event.
        fetcher.listener = gaid -> {
          fragment.evaluateScript(String.format("%s(\"%s\")", "javascript:onFetchGAIDResult", gaid), null);
          Events.dispatch("on_get_gaid_result");
        };
        taskExecutor.execute(new GaidFetcher.AdvertisingIdTask(fetcher));
      }
    }
  }
}
