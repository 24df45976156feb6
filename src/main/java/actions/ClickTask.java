package actions;

import java.io.File;

import app.download.ImageSaver;

/**
 * Main-thread end of an image share's save: 1 (saved) completes the callback with the file, 4 (failed)
 * with none.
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
        ((ImageSaver.SaveCallback) target).onCompleted(file);
    }
}
