package app.web;

import androidx.annotation.NonNull;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

/**
 * The app-side shape of datatransport's WorkInitializer (whose fields are private): the store whose
 * active contexts are rescheduled at start, and the scheduler they are handed to.
 */
public class WorkInitializer {
    @NonNull
    public final EventStore eventStore;
    @NonNull
    public final WorkScheduler workScheduler;

    public WorkInitializer(@NonNull EventStore eventStore, @NonNull WorkScheduler workScheduler) {
        this.eventStore = eventStore;
        this.workScheduler = workScheduler;
    }
}
