package crashreport;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class CrashReporter {

	/**
	 * A null throwable is ignored, but getInstance still runs first and throws if the component is
	 * absent.
	 */
	public static void recordException(@NonNull Throwable throwable) {
		FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();

		if (throwable != null) {
			// Crashlytics captures the calling thread and time now and queues the report on its
			// background worker, as a non-fatal.
			crashlytics.recordException(throwable);
		}
	}

	public static void report(@NonNull Throwable throwable) {
		recordException(throwable);
	}

	public static void log(@NonNull Throwable throwable) {
		recordException(throwable);
	}

	public static void logException(@NonNull Throwable throwable) {
		recordException(throwable);
	}
}
