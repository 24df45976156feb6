/*
 * Events reach output only while setListener has left a non-null LogListener in place, so setting
 * null turns forwarding off.
 */
package app.analytics2;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

import logging.LogListener;
import logging.crashlytics.LoggerHook;

/**
 * Receives analytics events and passes each one as JSON, prefixed with
 * "$A$:", to the registered {@link LogListener}.
 */
public final class BridgeEventLogger implements EventSubscriber, LoggerHook {

  private static final String PREFIX = "$A$:";

  @Nullable
  public LogListener listener;

  /**
   * Copies every bundle key into a nested object, so event "open" with key "n"=2 becomes
   * {"name":"open","parameters":{"n":2}}, and key order may vary.
   */
  @NonNull
  public static String eventToJson(@NonNull String event, @NonNull Bundle params) throws JSONException {
    JSONObject parameters = new JSONObject();
    for (String key : params.keySet()) {
      parameters.put(key, params.get(key));
    }
    JSONObject object = new JSONObject();
    object.put("name", event);
    object.put("parameters", parameters);
    return object.toString();
  }

  @Override
  public void setListener(@Nullable LogListener listener) {
    this.listener = listener;
    Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
  }

  @Override
  public void handleEvent(@NonNull String event, @NonNull Bundle params) {
    // Reading the field once keeps the null check and the log call on the same listener even if
    // setListener runs meanwhile.
    final LogListener listener = this.listener;
    if (listener != null) {
      try {
        // A JSONException during conversion drops that event without logging anything.
        listener.log(PREFIX + eventToJson(event, params));
      } catch (JSONException ignored) {
      }
    }
  }
}
