package callbacks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.result.ActivityResultCallback;

import java.util.Map;

import app.dialog.StringResources;
import app.download.PermissionDownloader;
import crashreport.CrashReporter;
import dialogs.DialogUtils;

/**
 * Answer to the storage permission request: resumes the pending download once granted, or, when
 * the prompt will not show again, opens the app's settings screen.
 */
public final class PermissionResultCallback implements ActivityResultCallback<Map<String, Boolean>> {
    public final PermissionDownloader downloader;

    public PermissionResultCallback(PermissionDownloader downloader) {
        this.downloader = downloader;
    }

    @Override
    public void onActivityResult(Map<String, Boolean> result) {
        if (!downloader.hasPermissions()) {
            boolean isRationaleNeeded = false;
            for (String permission : downloader.requiredPermissions()) {
                if (downloader.fragment.shouldShowRequestPermissionRationale(permission)) {
                    isRationaleNeeded = true;
                    break;
                }
            }
            // Still denied and no rationale to show means the prompt will not appear again, so
            // the app settings screen is opened instead.
            if (!isRationaleNeeded) {
                Context context = downloader.context;
                try {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                    context.startActivity(intent);
                } catch (Exception ex) {
                    CrashReporter.recordException(ex);
                }
                DialogUtils.showToast(context, StringResources.toast_request_permissions);
            }
        } else if (downloader.pendingUrl != null && downloader.pendingFileName != null) {
            downloader.download(downloader.pendingUrl, downloader.pendingFileName);
        }
    }
}
