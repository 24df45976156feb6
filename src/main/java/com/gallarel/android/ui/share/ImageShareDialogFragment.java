package com.gallarel.android.ui.share;

import app.download.ImageDownloadTask;
import app.download.ImageSaver;

import dialogs.DialogUtils;
import ui.DialogKeys;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Share sheet that downloads the image from the "image_url" argument in the background, showing a
 * loading dialog meanwhile.
 */
public class ImageShareDialogFragment extends BottomShareDialogFragment {

    public static final String TAG = ImageShareDialogFragment.class.getSimpleName();

    public ImageSaver imageSaver;

    @Override
    public final void shareToChannel(@NonNull ActionBean.Channel channel) {

        if (getActivity() == null) {
            return;
        }

        String url = getArguments() != null ? getArguments().getString("image_url") : null;
        // With no URL there is nothing to download, so no task is started and no loading dialog is
        // shown.
        if(url == null) {
            return;
        }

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
            public void onCompleted() {
                dismissLoading();
                // The page hears the chosen channel and its own extra under the request key.
                String requestKey = getRequestKey();
                if (requestKey != null && getContext() != null) {
                    Bundle result = new Bundle();
                    result.putString("channel", channel.toString());
                    result.putString("extra", getArguments().getString("extra"));
                    getParentFragmentManager().setFragmentResult(requestKey, result);
                }
            }
        };
        String imageUrl = getArguments() != null ? getArguments().getString("image_url") : null;
        // The file name is the current time in milliseconds, for example 1700000000000.jpg;
        // Locale.ENGLISH keeps the digits ASCII.
        String fileName = String.format(Locale.ENGLISH, "%d.jpg", System.currentTimeMillis());
        // Save the image on a background thread and report back on the main thread.
        Executor executor = Executors.newSingleThreadExecutor();
        // The handler is bound to the main looper, so the callback can touch fragment UI.
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(new ImageDownloadTask(imageSaver, activity, imageUrl, fileName, handler, callback));
        if(getContext() != null) {
            FragmentManager manager = getChildFragmentManager();
            // The loading dialog is added after the task is queued; dismissLoading finds it by the
            // same tag.
            DialogUtils.showDialog(DialogKeys.newInstance(null), manager, DialogKeys.DIALOG_TAG);
        }
    }

    public final void dismissLoading() {
        // Once detached, the child fragment manager cannot be used, so completion is ignored.
        if (getContext() == null) {
            return;
        }

        Fragment fragment = getChildFragmentManager().findFragmentByTag(DialogKeys.DIALOG_TAG);
        // The type check skips the dismiss when no loading dialog is present, for example when it
        // was never shown.
        if (fragment instanceof DialogKeys) {
            DialogUtils.dismissDialog((DialogKeys) fragment);
        }
    }

    public final @Nullable
    String getRequestKey() {
        return (getArguments() != null) ? getArguments().getString("request_key") : null;
    }

    public final @Nullable
    String getMessage() {
        return (getArguments() != null) ? getArguments().getString("message") : null;
    }
}
