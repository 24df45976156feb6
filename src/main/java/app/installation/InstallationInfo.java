/*
 * Declares asynchronous lookups of an installation ID string and a token.
 */
package app.installation;

import androidx.annotation.NonNull;

import tasks.AsyncResult;

public interface InstallationInfo {
	@NonNull
	AsyncResult<String> getId();

	@NonNull
	AsyncResult getToken();
}
