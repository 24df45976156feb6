/*
 * Callback that receives either an exception or a b_2 state, each returning a boolean.
 */
package app.installation;

public interface InstallationStateHandler {
	boolean handleException(Exception exception);

	boolean handleRegistration(com.google.firebase.installations.local.b_2 prefs);
}
