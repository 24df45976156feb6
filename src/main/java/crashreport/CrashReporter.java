package crashreport;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.internal.common.h_2;
import com.google.firebase.crashlytics.internal.common.i_2;
import com.google.firebase.crashlytics.internal.common.s;
import com.google.firebase.crashlytics.internal.common.u_2;

import java.util.Objects;

import crashlytics.CrashlyticsFacade;

public final class CrashReporter {

	/**
	 * A null throwable is ignored, but getInstance still runs first and throws if the component is
	 * absent.
	 */
	public static void recordException(@NonNull Throwable throwable) {
		CrashlyticsFacade facade = CrashlyticsFacade.getInstance();

		if (throwable != null) {
			s reporter = facade.core.g;
			// The calling thread and current time are captured now, before queueing, so the report
			// reflects where and when it was recorded.
			Thread thread = Thread.currentThread();
			Objects.requireNonNull(reporter);
			final long currentTimeMillis = System.currentTimeMillis();
			final h_2 worker = reporter.e;
			final u_2 task = new u_2(reporter, currentTimeMillis, throwable, thread);
			Objects.requireNonNull(worker);
			// Recording is queued on the reporter's worker instead of running on the caller's
			// thread.
			worker.b(new i_2(task));
		}
	}
}
