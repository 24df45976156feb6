/*
 * Downloads an image through Glide on a background thread and copies it into the app-specific
 * external Pictures directory under the given name. The outcome reaches the SaveCallback through a
 * ClickTask posted on the supplied handler. On success the ClickTask carries the saved file. On
 * any exception it carries null, matching SaveCallback's rule that a failed download gives null.
 * The flow mirrors FileDownloadTask, but the caller supplies the Context and callback directly,
 * with no owner object involved.
 */
package app.download;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;


import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import actions.ClickTask;
import crashreport.CrashReporter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;

/**
 * Background runnable that downloads an image and copies it into the
 * app's external Pictures directory.
 */
public final class ImageDownloadTask implements Runnable {

    public final ImageSaver saver;
    public final Context context;
    public final String imageUrl;
    public final String fileName;
    public final Handler handler;
    public final ImageSaver.SaveCallback callback;

    public ImageDownloadTask(
            ImageSaver saver,
            Context context,
            String imageUrl,
            String fileName,
            Handler handler,
            ImageSaver.SaveCallback callback) {
        this.saver = saver;
        this.context = context;
        this.imageUrl = imageUrl;
        this.fileName = fileName;
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            FutureTarget<File> target = Glide.with(context).downloadOnly().load(imageUrl).submit();
            // get() blocks until the download finishes or fails, so this runnable must be executed
            // off the main thread.
            File file = (File) target.get();
            // getExternalFilesDir can return null when external storage is unavailable, which is
            // why the null check precedes mkdirs.
            File externalFilesDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (externalFilesDir != null && !externalFilesDir.exists()) {
                externalFilesDir.mkdirs();
            }
            // With a null directory, resolveInside resolves the name against the process working
            // directory instead, and the containment check uses that directory as its base.
            File outputFile = resolveInside(externalFilesDir, fileName);
            try (FileInputStream input = new FileInputStream(file);
                 FileOutputStream output = new FileOutputStream(outputFile)) {
                byte[] buffer = new byte[1024];
                int read;
                // Copies in 1024-byte chunks until read returns -1; both streams close on exit,
                // even when a write throws.
                while ((read = input.read(buffer)) > 0) {
                    output.write(buffer, 0, read);
                }
            }
            handler.post(new ClickTask(callback, outputFile, 1));
        } catch (Exception e) {
            // Any exception, including a name rejected by resolveInside, is recorded before
            // failure is reported.
            CrashReporter.recordException(e);
            // Passing null as the file is what SaveCallback documents for a failed download.
            handler.post(new ClickTask(callback, null, 4));
        }
    }

    private static File resolveInside(File dir, String name) throws IOException {
        File file = new File(dir, name);
        String basePath = (dir != null ? dir : new File("")).getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        // For example, with base /x/Pictures, the name "sub/../a.png" canonicalises to
        // /x/Pictures/a.png and passes, while "../a.png" becomes /x/a.png and throws.
        if (!file.getCanonicalPath().startsWith(prefix)) {
            throw new IOException("Invalid file name: " + name);
        }
        return file;
    }
}
