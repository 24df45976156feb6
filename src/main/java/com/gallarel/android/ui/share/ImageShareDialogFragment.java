/*
 * Shares an image, given by URL in the fragment arguments, to the channel tapped in the share
 * sheet. shareToChannel starts a background task that saves the image to a file named by the
 * current time and shows a loading dialog in the child fragment manager. The completion callback
 * closes that dialog, sends the file and message to the channel's app or a chooser through
 * shareImage, and closes the sheet. If the send started, it also posts the channel and the
 * caller's extra as a fragment result under the request key. Arguments read are image_url,
 * message, extra and request_key.
 */
package com.gallarel.android.ui.share;

import app.download.ImageDownloadTask;
import app.download.ImageSaver;
import app.resources.StringResources;
import crashreport.CrashReporter;

import dialogs.DialogUtils;
import ui.DialogKeys;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.io.File;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageShareDialogFragment extends BottomShareDialogFragment {

    public static final String TAG = ImageShareDialogFragment.class.getSimpleName();

    public ImageSaver imageSaver;

    @Override
    public final void shareToChannel(@NonNull ActionBean.Channel channel) {

        // Both a host activity and a non-null image_url are required; otherwise the tap does
        // nothing.
        if (getActivity() == null) {
            return;
        }

        String url = getArguments() != null ? getArguments().getString("image_url") : null;
        if(url == null) {
            return;
        }

        // Created on the first share and reused for later taps.
        if (imageSaver == null) {
            imageSaver = new ImageSaver();
        }
        FragmentActivity activity = getActivity();
        ImageSaver.SaveCallback callback = new ImageSaver.SaveCallback() {
            @Override
            public void onPreProcess() {
                // The loading dialog is shown right after the task is started.
            }

            @Override
            public void onCompleted(@Nullable File file) {
                dismissLoading();
                // A failed download has no file: nothing is shared and the page hears nothing.
                if (file == null || getContext() == null) {
                    return;
                }
                // The package comes from the same mapping the sheet used, so the General entry
                // sends through a chooser.
                boolean posted = shareImage(activity, file, getMessage(), getActionBean(channel, activity).packageName);
                // The sheet is closed whether or not the share started.
                if (getDialog() != null) {
                    getDialog().dismiss();
                }
                // Once the share is posted, the page hears the chosen channel and its own extra under the request key.
                String requestKey = getRequestKey();
                if (posted && requestKey != null) {
                    Bundle result = new Bundle();
                    result.putString("channel", channel.toString());
                    result.putString("extra", getArguments().getString("extra"));
                    getParentFragmentManager().setFragmentResult(requestKey, result);
                }
            }
        };
        String imageUrl = getArguments() != null ? getArguments().getString("image_url") : null;
        // Named by the current millisecond count, e.g. 123456789.jpg; Locale.ENGLISH keeps the
        // digits ASCII whatever the device locale.
        String fileName = String.format(Locale.ENGLISH, "%d.jpg", System.currentTimeMillis());
        // Save the image on a background thread and report back on the main thread.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(new ImageDownloadTask(imageSaver, activity, imageUrl, fileName, handler, callback));
        // shutdown lets the queued task run to its end and then lets the thread stop; no further
        // work can go to this executor.
        executor.shutdown();
        // The loading dialog lives in the child fragment manager under DIALOG_TAG, which is where
        // dismissLoading looks for it.
        if(getContext() != null) {
            FragmentManager manager = getChildFragmentManager();
            DialogUtils.showDialog(DialogKeys.newInstance(null), manager, DialogKeys.DIALOG_TAG);
        }
    }

    // Sends the image and message straight to the channel's app when it has one, else through a chooser; false
    // (after the "app not installed" toast) if that app is missing
    private static boolean shareImage(@NonNull FragmentActivity activity, @NonNull File file, String message,
                                      @NonNull String packageName) {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            // The authority must match the app's declared FileProvider, and the read-permission
            // flag lets the receiving app open the content URI.
            intent.putExtra(Intent.EXTRA_STREAM,
                    FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file));
            intent.putExtra(Intent.EXTRA_TEXT, message);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setPackage(packageName.isEmpty() ? null : packageName);
            activity.startActivity(packageName.isEmpty() ? Intent.createChooser(intent, null) : intent);
            return true;
        } catch (ActivityNotFoundException e) {
            CrashReporter.recordException(e);
            DialogUtils.showToast(activity, StringResources.toast_app_not_installed);
            return false;
        }
    }

    /**
     * Skipped when detached, since getChildFragmentManager throws on a fragment with no host.
     */
    public final void dismissLoading() {
        if (getContext() == null) {
            return;
        }

        Fragment fragment = getChildFragmentManager().findFragmentByTag(DialogKeys.DIALOG_TAG);
        if (fragment instanceof DialogKeys) {
            DialogUtils.dismissDialog((DialogKeys) fragment);
        }
    }

    public final @Nullable
    String getRequestKey() {
        // Null when there are no arguments or no request_key, in which case no result is posted.
        return (getArguments() != null) ? getArguments().getString("request_key") : null;
    }

    public final @Nullable
    String getMessage() {
        // May be null; it is passed on as EXTRA_TEXT unchanged.
        return (getArguments() != null) ? getArguments().getString("message") : null;
    }
}
