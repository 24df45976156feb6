/*
 * Wrapper around the core object that finds itself in the app's component container and writes a
 * log message into the session metadata, scheduling a persist only when the stored value changes.
 */
package crashlytics;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.internal.common.a0_2;

import java.util.Objects;

import components.AppContainer;
import metadata.MetadataUtils;
import metadata.PersistTask;
import metadata.SessionMetadata;

public final class CrashlyticsFacade {

	public final a0_2 core;

	public CrashlyticsFacade(@NonNull a0_2 core) {
		this.core = core;
	}

	@NonNull
	public static CrashlyticsFacade getInstance() {
		CrashlyticsFacade instance = AppContainer.getDefault().getComponent(CrashlyticsFacade.class);
		// Throws NullPointerException with this message when the container holds no instance.
		return Objects.requireNonNull(instance, "FirebaseCrashlytics component is not present.");
	}

	public final void log(@NonNull String message) {
		SessionMetadata metadata = this.core.g.d;
		Objects.requireNonNull(metadata);
		String value = MetadataUtils.truncate(message, 1024);
		synchronized (metadata.identifier) {
			String reference = metadata.identifier.getReference();
			// Nothing to persist when the value is unchanged
			if (value == null ? reference == null : value.equals(reference)) {
				return;
			}
			metadata.identifier.set(value, true);
		}
		// Submitted after the lock on identifier is released, so the worker's write does not run
		// while that lock is held.
		metadata.worker.submit(new PersistTask(metadata));
	}
}
