/*
 * A Glide Resource that holds a File. Nothing is released on recycle, and the size is always
 * reported as 1.
 */
package app.file;

import com.bumptech.glide.load.engine.Resource;

import java.io.File;
import java.util.Objects;

/**
 * Resource that holds a {@link File File}.
 */
public final class FileDataFetcher implements Resource {
    public final Object file;

    public FileDataFetcher(File file) {
        // A null file fails here with a NullPointerException, so get() never returns null.
        this.file = Objects.requireNonNull(file, "Argument must not be null");
    }

    @Override
    public final void recycle() {}

    @Override
    public final Object get() {
        return file;
    }

    @Override
    public final Class getResourceClass() {
        return file.getClass();
    }

    @Override
    public final int getSize() {
        return 1;
    }
}
