/*
 * Binds the fragment's banner container, centre progress bar and optional toolbar from the
 * inflated view after the parent binding, and nulls them again on unbind.
 */
package com.gallarel.android.ui.web;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import app.resources.AppIds;

public class WheelWebViewFragment_ViewBinding extends WebViewFragment_ViewBinding {
  private WheelWebViewFragment target;

  public WheelWebViewFragment_ViewBinding(WheelWebViewFragment target, View source) {
    super(target, source);

    this.target = target;

    target.bannerAdContainer = Utils.castView(Utils.findRequiredView(source, AppIds.fragment_web_view_wheel_banner_ad_container, "field 'bannerAdContainer'"), AppIds.fragment_web_view_wheel_banner_ad_container, "field 'bannerAdContainer'", FrameLayout.class);
    target.progressBarCenter = Utils.castView(Utils.findRequiredView(source, AppIds.fragment_web_view_progress_bar_center, "field 'progressBarCenter'"), AppIds.fragment_web_view_progress_bar_center, "field 'progressBarCenter'", ProgressBar.class);
    // Looked up with findViewById rather than as a required view, so a layout without a toolbar
    // leaves the field null instead of failing.
    target.toolbar = Utils.castView(source.findViewById(AppIds.toolbar), AppIds.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    WheelWebViewFragment target = this.target;
    // target is cleared on the first call, so a repeated unbind skips the field reset and only
    // reaches super.unbind.
    if (target != null) {
      this.target = null;
      target.bannerAdContainer = null;
      target.progressBarCenter = null;
      target.toolbar = null;
    }

    super.unbind();
  }
}
