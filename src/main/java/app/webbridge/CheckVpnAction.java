/*
 * Detects VPN use on the device, saves the result through VpnEventLogger on the fragment's task
 * executor, and reports it to the page through onCheckIsUsingVpnResult.
 */
package app.webbridge;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import app.profile2.VpnEventLogger;
import app.util.DeviceUtils2;

import com.gallarel.android.models.VpnResult;
import com.gallarel.android.ui.web.WheelWebViewFragment;

import java.util.HashMap;

public final class CheckVpnAction extends WebAction {
  public final ActionTarget fragment;

  public CheckVpnAction(@NonNull Context context, @NonNull Uri data, @NonNull ActionTarget fragment) {
    super(context);
    this.fragment = fragment;
  }

  @Override
  public void run() {
    WheelWebViewFragment fragment = (WheelWebViewFragment) this.fragment;
    if (fragment.getContext() != null) {
      VpnResult result = DeviceUtils2.detectVpn(fragment.getContext());
      HashMap<String, Object> params = new HashMap<>();
      // One detection result feeds both the logged params and the script call, so the log and the
      // page see the same values.
      params.put("is_using_vpn", result.isEnabled());
      params.put("vpn_message", result.getReason());
      new VpnEventLogger(fragment.getContext(), fragment.taskExecutor).saveParams(params);
      // %b yields a bare true or false. The reason is placed as-is between double quotes as the
      // second argument.
      fragment.evaluateScript(String.format("%s(%b, \"%s\")", "javascript:onCheckIsUsingVpnResult",
          Boolean.valueOf(result.isEnabled()), result.getReason()), null);
    }
  }
}
