package app.download;

public final class ImageSaver {

    /**
     * Callback interface for download completion events.
     */
    public interface SaveCallback {
        void onPreProcess();

        /** The saved image, or null when the download failed. */
        void onCompleted(java.io.File file);
    }

}
