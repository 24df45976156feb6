/*
 * Runnable that calls installation.a with forceRefresh, which the only constructor fixes at false.
 */
package app.installation;

public final class ForceRefreshTask implements Runnable {
	public final com.google.firebase.installations.a_2 installation;
	public final boolean forceRefresh;

	public ForceRefreshTask(com.google.firebase.installations.a_2 installation) {
		this.installation = installation;
		this.forceRefresh = false;
	}

	@Override
	public final void run() {
		installation.a(this.forceRefresh);
	}
}
