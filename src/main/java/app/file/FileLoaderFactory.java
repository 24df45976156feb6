/*
 * A Glide decoder that accepts every source and wraps it as a FileDataFetcher. Width, height and
 * options are ignored.
 */
package app.file;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

import java.io.File;
import java.io.IOException;

import load.DecodeOptions;
import load.Decoder;

/**
 * Decodes a {@link File File} into a resource that holds the file itself.
 */
public final class FileLoaderFactory implements Decoder {
    @Override
    public final Resource decode(@NonNull Object file, int width, int height, @NonNull DecodeOptions options) throws IOException {
        return new FileDataFetcher((File) file);
    }

    @Override
    public final boolean handles(@NonNull Object source, @NonNull DecodeOptions options) throws IOException {
        // Any source that is not a File throws ClassCastException here instead of returning false.
        File file = (File) source;
        return true;
    }
}
