package auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import async.ResultHandle;

public interface TokenSource {
  /**
   * May be null; requestToken returns an asynchronous handle instead of a value.
   */
  @Nullable
  String getToken();

  @NonNull
  ResultHandle<String> requestToken();

  void reset();
}
