/*
 * Handles a tap on a share channel in a bottom share dialog. It reads the request key, message and
 * title from the fragment arguments, then sends the message either to a fixed app package or
 * through ShareUtils for the general case. It dismisses the dialog and reports the chosen channel
 * to the parent fragment manager as a fragment result under the request key. No result is reported
 * when the title or message is missing, or when the target app cannot be started.
 */
package com.gallarel.android.ui.share;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import app.resources.StringResources;

import dialogs.DialogUtils;
import utils.ShareUtils;

import crashreport.CrashReporter;

public class ChannelShareDialogFragment extends BottomShareDialogFragment {
    public static final String TAG                  = ChannelShareDialogFragment.class.getSimpleName();

    @Override
    public final void shareToChannel(@NonNull ActionBean.Channel lastClickedChannel) {
        if (getActivity() != null) {
            // The request key addresses the result, so without it the method returns before
            // dismissing, and the dialog stays open.
            String requestKey = getArguments() != null?getArguments().getString("request_key"):null;
            if (requestKey == null) {
                return;
            }

            FragmentActivity activity = getActivity();
            boolean channelPosted = false;
            String title = getTitle();
            String message = getMessage();
            // A missing title or message skips sharing but still dismisses the dialog, and
            // channelPosted stays false, so no result is sent.
            if (title != null && message != null) {
                switch (lastClickedChannel) {
                    case FACEBOOK_MESSENGER:
                        // Each package-specific branch shows a not-installed toast when shareToApp
                        // returns false, for example when that app is absent, and no result
                        // follows.
                        channelPosted = shareToApp(activity, message, title, "com.facebook.orca");
                        if (!channelPosted) {
                            DialogUtils.showToast(activity, StringResources.toast_app_not_installed);
                        }
                        break;
                    case WHATSAPP:
                        channelPosted = shareToApp(activity, message, title, "com.whatsapp");
                        if (!channelPosted) {
                            DialogUtils.showToast(activity, StringResources.toast_app_not_installed);
                        }
                        break;
                    case TELEGRAM:
                        channelPosted = shareToApp(activity, message, title, "org.telegram.messenger");
                        if (!channelPosted) {
                            DialogUtils.showToast(activity, StringResources.toast_app_not_installed);
                        }
                        break;
                    case LINE:
                        channelPosted = shareToApp(activity, message, title, "jp.naver.line.android");
                        if (!channelPosted) {
                            DialogUtils.showToast(activity, StringResources.toast_app_not_installed);
                        }
                        break;
                    case GENERAL:
                        // GENERAL is counted as posted without checking what ShareUtils did.
                        ShareUtils.shareText(activity, getMessage(), getTitle());
                        channelPosted = true;
                        break;
                    // Any other channel shares nothing and produces no result.
                    default:
                        break;
                }
            }
            // Dismissal happens whether or not sharing succeeded.
            if (getDialog() != null) {
                getDialog().dismiss();
            }
            if (channelPosted) {
                Bundle bundle = new Bundle();
                // The bundle carries the channel's toString() under the key "channel".
                bundle.putString("channel", lastClickedChannel.toString());
                getParentFragmentManager().setFragmentResult(requestKey, bundle);
            }

        }
    }

    // Sends the text through a chooser restricted to the given app package; false if the app is missing
    private static boolean shareToApp(@NonNull FragmentActivity activity, String message, String title,
                                      @NonNull String packageName) {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, message);
            intent.setPackage(packageName);
            // The package-restricted intent is started directly, so an uninstalled package surfaces
            // here as ActivityNotFoundException.
            activity.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            // The exception is recorded and not rethrown; the caller turns false into a toast.
            CrashReporter.recordException(e);
            return false;
        }
    }

    @Nullable
    public final String getMessage() {
        // Returns null when there are no arguments or no "message" entry, and getTitle does the
        // same for "title".
        return getArguments() != null?getArguments().getString("message"):null;
    }

    @Nullable
    public final String getTitle() {
        return getArguments() != null?getArguments().getString("title"):null;
    }
}
