package actions;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.io.File;

import app.dialog.StringResources;
import app.download.ImageSaver;
import app.download.PermissionDownloader;
import dialogs.DialogUtils;
import web.callbacks.WheelDownloadListener;

/**
 * Main-thread end of an image download, by kind: 1 (saved) and 4 (failed) end an image share's
 * save; 6 (saved) ends a page's save to the gallery (its failure is androidx.profileinstaller.j_2 kind 3).
 */
public final class ClickTask implements Runnable {
    public final Object target;
    public final File file;
    public final int kind;

    public ClickTask(Object target, File file, int kind) {
        this.target = target;
        this.file = file;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 6: {
                PermissionDownloader downloader = (PermissionDownloader) target;
                // refresh gallery
                downloader.context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                        .setData(Uri.fromFile(new File(file.getAbsolutePath()))));
                if (downloader.listener != null) {
                    Fragment fragment = ((WheelDownloadListener) downloader.listener).fragment;
                    if (fragment.getContext() != null) {
                        DialogUtils.showToast(fragment.getContext(), StringResources.toast_saved_to_gallery);
                    }
                }
                return;
            }
            default:
                ((ImageSaver.SaveCallback) target).onCompleted();
        }
    }
}
