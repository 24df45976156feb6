/*
 * Starts downloads into the public Pictures directory and reports whether the storage permissions
 * required for that are held. download() hands each request to a FileDownloadTask, which receives
 * this object as its owner and reads context from it. The permission launcher is registered at
 * construction with a PermissionResultCallback bound to this instance. hasPermissions() and
 * requiredPermissions() define which permissions are checked and when.
 */
package app.download;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import callbacks.PermissionResultCallback;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

/**
 * Downloads files into the public Pictures directory and checks the
 * storage permissions this needs on devices below API 30.
 */
public final class PermissionDownloader {

    public interface DownloadListener2 {
    }

    public final Context context;
    /**
     * Host fragment.
     */
    public final Fragment fragment;
    public final ActivityResultLauncher<String[]> permissionLauncher;

    public String pendingUrl;
    public String pendingFileName;
    public DownloadListener2 listener;

    public PermissionDownloader(@NonNull Fragment fragment) {
        this.context = fragment.getContext();
        this.fragment = fragment;
        // Registration happens in the constructor because AndroidX requires activity-result
        // launchers to be registered before the fragment is created.
        this.permissionLauncher =
                fragment.registerForActivityResult(
                        new ActivityResultContracts.RequestMultiplePermissions(),
                        new PermissionResultCallback(this));
    }

    public final void download(@NonNull String url, @NonNull String fileName) {
        // Each call creates its own single-thread executor, so two downloads run in parallel
        // rather than in a queue.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // Binding the handler to the main looper means the task's result runnables run on the UI
        // thread.
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(new FileDownloadTask(this, url, fileName, handler));
        // shutdown() still lets the submitted task finish, and the thread ends afterwards, so no
        // executor outlives the download.
        executor.shutdown();
    }

    /**
     * Storage permissions are only checked below API 30.
     */
    public final boolean hasPermissions() {
        int sdk = Build.VERSION.SDK_INT;
        boolean granted = true;
        // On API 30 and above, the method returns true without consulting any permission.
        if (sdk >= 30) {
            return true;
        }
        Context context = this.context;
        String[] permissions = requiredPermissions();
        // The loop bound of 2 matches the two entries returned by requiredPermissions; adding a
        // permission there also means raising this bound.
        for (int i = 0; i < 2; i++) {
            // A result of 0 is PackageManager.PERMISSION_GRANTED. The first permission that is not
            // granted makes the method return false.
            if (ContextCompat.checkSelfPermission(context, permissions[i]) != 0) {
                granted = false;
                break;
            }
        }
        return granted;
    }

    public final String[] requiredPermissions() {
        return new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
    }

}
