/*
 * Callable that, only when built with enabled true, creates a y_2 from the held core and settings
 * and queues it on the core's own executor. It returns null in every case, so the caller learns
 * nothing from the result.
 */
package crashlytics;

import com.google.firebase.crashlytics.internal.common.a0_2;
import com.google.firebase.crashlytics.internal.common.n0_2;
import com.google.firebase.crashlytics.internal.common.y_2;
import com.google.firebase.crashlytics.internal.settings.e_2;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import tasks.OperationSource;

public final class ConditionalFlushCallable implements Callable {

	public final boolean enabled;
	public final a0_2 core;
	public final e_2 settings;

	public ConditionalFlushCallable(boolean enabled, a0_2 core,
			e_2 settings) {
		this.enabled = enabled;
		this.core = core;
		this.settings = settings;
	}

	@Override
	public final Object call() throws Exception {
		if (this.enabled) {
			a0_2 core = this.core;
			e_2 settings = this.settings;
			Executor executor = core.l;
			final y_2 reportTask = new y_2(core, settings);
			ExecutorService backgroundExecutor = n0_2.a;
			final OperationSource completionSource = new OperationSource<>();

			// The work runs later on the executor, so call() can return before it starts; the new
			// OperationSource goes only to this wrapper.
			executor.execute(new com.appsflyer.internal.c_2(reportTask, executor, completionSource, 1));
		}
		return null;
	}
}
