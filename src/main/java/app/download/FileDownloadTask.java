/*
 * Fetches a URL through Glide's download-only path on a background thread, copies the resulting
 * file under the given name into the shared Pictures directory, then posts one runnable to the
 * supplied handler. run() is the only entry point. owner supplies the Context for Glide and is
 * passed into whichever runnable is posted: one carrying the saved file on success, another after
 * any exception. resolveInside rejects a name that resolves outside the directory before any
 * output file is opened.
 */
package app.download;

import android.os.Environment;
import android.os.Handler;

import androidx.profileinstaller.j_2;
import androidx.profileinstaller.k_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import crashreport.CrashReporter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;

/**
 * Background runnable that downloads a file and copies it into the
 * public Pictures directory.
 */
public final class FileDownloadTask implements Runnable {

    public final PermissionDownloader owner;
    public final String url;
    public final String fileName;
    public final Handler handler;

    public FileDownloadTask(
            PermissionDownloader owner,
            String url,
            String fileName,
            Handler handler) {
        this.owner = owner;
        this.url = url;
        this.fileName = fileName;
        this.handler = handler;
    }

    @Override
    public final void run() {
        try {
            // get() blocks this thread until Glide yields the cached file or throws, so run() must
            // stay off the main thread; PermissionDownloader.download runs it on an executor.
            FutureTarget<File> target = Glide.with(owner.context).downloadOnly().load(url).submit();
            File file = (File) target.get();
            File picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            if (!picturesDir.exists()) {
                // The mkdirs result is ignored; if the directory is still missing, opening the
                // output stream throws into the catch below.
                picturesDir.mkdirs();
            }
            File outputFile = resolveInside(picturesDir, fileName);
            try (FileInputStream input = new FileInputStream(file);
                 FileOutputStream output = new FileOutputStream(outputFile)) {
                byte[] buffer = new byte[1024];
                int read;
                // read returns -1 at end of stream, which ends the loop; an existing file with the
                // same name is truncated and overwritten.
                while ((read = input.read(buffer)) > 0) {
                    output.write(buffer, 0, read);
                }
            }
            handler.post(new k_2(owner, outputFile, 6));
        } catch (Exception e) {
            // Every failure, including a download error or a rejected name, is recorded before the
            // failure runnable is posted.
            CrashReporter.recordException(e);
            handler.post(new j_2(owner, 3));
        }
    }

    private static File resolveInside(File dir, String name) throws IOException {
        File file = new File(dir, name);
        String basePath = (dir != null ? dir : new File("")).getCanonicalPath();
        // The trailing separator stops a sibling such as /x/Pictures2/a from matching the base
        // /x/Pictures.
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        // For example, "../a.jpg" canonicalises to /x/a.jpg, outside /x/Pictures/, and is
        // rejected. An empty name yields /x/Pictures itself, which lacks the trailing separator
        // and is also rejected.
        if (!file.getCanonicalPath().startsWith(prefix)) {
            throw new IOException("Invalid file name: " + name);
        }
        return file;
    }
}
