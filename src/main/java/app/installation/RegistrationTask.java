/*
 * Refreshes or registers stored installation state. It reads a b_2 state under the static lock
 * a_2.m, then either returns early or replaces the state through installation.b or installation.i.
 * The new state is written back under the same lock. FidChangeListeners in installation.k are told
 * when field b changed, and the run ends by handing installation.j an exception or installation.k
 * the new state.
 */
package app.installation;

import android.text.TextUtils;

import com.google.android.play.core.integrity.q_2;
import com.google.firebase.installations.FirebaseInstallationsException;
import com.google.firebase.installations.local.PersistedInstallation;

import firebase.FirebaseApp;

import listener.FidChangeListener;

import java.io.IOException;
import java.util.HashSet;

public final class RegistrationTask implements Runnable {
	public final com.google.firebase.installations.a_2 installation;
	public final boolean forceRefresh;

	public RegistrationTask(com.google.firebase.installations.a_2 installation, boolean forceRefresh) {
		this.installation = installation;
		this.forceRefresh = forceRefresh;
	}

	@Override
	public final void run() {
		com.google.firebase.installations.local.b_2 prefs;
		// Both locked sections also take a q_2 handle from q_2.b, which is released in finally.
		// When that handle is null, nothing is released.
		synchronized(com.google.firebase.installations.a_2.m) {
			FirebaseApp firebaseApp = this.installation.a_5;
			firebaseApp.checkNotDeleted();
			q_2 handle = q_2.b(firebaseApp.applicationContext);
			try {
				prefs = this.installation.c.c();
			} finally {
				if (handle != null) {
					handle.c();
				}

			}
		}

		com.google.firebase.installations.local.b_2 updatedPrefs;

		try {
			// The early return skips the write, the listener calls and the callbacks. It applies
			// only when h() is false, f() is not UNREGISTERED, forceRefresh is false and
			// installation.d.isExpired is false.
			if (!prefs.h() && prefs.f() != PersistedInstallation.RegistrationStatus.UNREGISTERED) {
				if (!this.forceRefresh && !this.installation.d.isExpired(prefs)) {
					return;
				}
				updatedPrefs = this.installation.b(prefs);
			} else {
				updatedPrefs = this.installation.i(prefs);
			}
		} catch (FirebaseInstallationsException e) {
			this.installation.j(e);
			return;
		}

		synchronized(com.google.firebase.installations.a_2.m) {
			FirebaseApp firebaseApp = this.installation.a_5;
			firebaseApp.checkNotDeleted();
			q_2 handle = q_2.b(firebaseApp.applicationContext);
			try {
				this.installation.c.b(updatedPrefs);
			} finally {
				if (handle != null) {
					handle.c();
				}

			}

		}

		// Notify listeners only when the installation ID has changed.
		synchronized(this.installation) {
			// TextUtils.equals treats two nulls as equal, so no listener runs then. Listeners run
			// while the installation lock is held.
			if (!this.installation.k.isEmpty() && !TextUtils.equals(((com.google.firebase.installations.local.a_2) prefs).b, ((com.google.firebase.installations.local.a_2) updatedPrefs).b)) {
				for (FidChangeListener listener : (HashSet<FidChangeListener>) this.installation.k) {
					listener.onFidChanged();
				}
			}

		}

		if (updatedPrefs.j()) {
			String fid = ((com.google.firebase.installations.local.a_2) updatedPrefs).b;
			synchronized(this.installation) {
				this.installation.j = fid;
			}
		}

		// Exactly one outcome follows. j gets BAD_CONFIG when h() is true, j gets an IOException
		// when i() is true, and otherwise k gets the new state.
		if (updatedPrefs.h()) {
			this.installation.j(new FirebaseInstallationsException(FirebaseInstallationsException.Status.BAD_CONFIG));
		} else if (updatedPrefs.i()) {
			this.installation.j(new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."));
		} else {
			this.installation.k(updatedPrefs);
		}

	}
}
