/*
 * Mutable record of one download's name, byte size, start and end times and reviewed flag, tied to
 * the tracker given at construction; the other fields start as null, 0 and false.
 */
package app.download;

import androidx.annotation.NonNull;

import app.events.AdImpressionTracker;

public final class DownloadState {

    @NonNull
    public final AdImpressionTracker context;

    public String name;

    public long sizeBytes;

    public long startTime;

    public long endTime;

    public boolean reviewed;

    public DownloadState(@NonNull AdImpressionTracker context) {
        this.context = context;
    }
}
