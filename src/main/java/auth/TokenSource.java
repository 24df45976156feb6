/*
 * Gives a nullable current token, an asynchronous token request as a Task, and a reset.
 */
package auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;

public interface TokenSource {
  @Nullable
  String getToken();

  @NonNull
  Task<String> requestToken();

  void reset();
}
