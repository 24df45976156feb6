package app.download;

public final class ImageSaver {

    /**
     * Callback interface for download completion events.
     */
    public interface SaveCallback {
        void onPreProcess();

        void onCompleted();
    }

}
