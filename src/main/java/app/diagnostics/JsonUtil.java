/*
 * Helpers for the diagnostics code: null-or-empty checks, recursive conversion of maps and
 * collections into org.json trees, a test of whether a class name belongs to the running process,
 * and a fire-and-forget POST of a SentryEvent. toJsonObject and toJsonArray call each other for
 * nested values. sendSentryEvent builds its request body from the event's own asJsonObject.
 */
package app.diagnostics;

import android.app.Application;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtil {

    /**
     * Null and empty both count as empty; RemoteLogger uses this to treat a missing level list as
     * logging switched off.
     */
    public static boolean isNullOrEmpty(@Nullable final String input) {
        return input == null || input.isEmpty();
    }

    public static boolean isMapEmpty(@Nullable  final Map<?, ?> input) {
        return input == null || input.isEmpty();
    }

    /**
     * Walks the entries once, turns each key into its toString form, and picks the value's
     * encoding from the first type test that matches. Nested maps and lists recurse, convertible
     * objects supply their own JSON, and boxed numbers and booleans stay typed; anything else
     * becomes its string. For example, {"n": 3, "tags": ["a"]} becomes {"n":3,"tags":["a"]}. Only
     * a List value becomes a nested array here; a Set value falls through to its string form.
     */
    public static JSONObject toJsonObject(@NonNull final Map<?, ?> map) throws JSONException {
        JSONObject value = new JSONObject();
        Set<? extends Map.Entry<?, ?>> entries = map.entrySet();
        for (Map.Entry<?, ?> entry : entries) {
            String keyString = entry.getKey().toString();
            Object valueObj = entry.getValue();
            if(valueObj instanceof Map) {
                value.put(keyString, toJsonObject((Map<?, ?>) valueObj));
            }
            else if(valueObj instanceof List) {
                value.put(keyString, toJsonArray((List<?>) valueObj));
            }
            else if(valueObj instanceof JsonObjectConvertible) {
                value.put(keyString, ((JsonObjectConvertible) valueObj).asJsonObject());
            }
            else if(valueObj instanceof JsonArrayConvertible) {
                value.put(keyString, ((JsonArrayConvertible) valueObj).asJsonArray());
            }
            else if(valueObj instanceof JSONObject || valueObj instanceof JSONArray) {
                value.put(keyString, valueObj);
            } else if(valueObj instanceof Integer) {
                value.put(keyString, ((Integer) valueObj).intValue());
            }
            else if (valueObj instanceof Long) {
                value.put(keyString, ((Long) valueObj).longValue());
            }
            else if (valueObj instanceof Boolean) {
                value.put(keyString, ((Boolean) valueObj).booleanValue());
            }
            else if (valueObj instanceof Float){
                value.put(keyString, ((Float) valueObj).floatValue());
            }
            else if (valueObj instanceof Double){
                value.put(keyString, ((Double) valueObj).doubleValue());
            }
            else{
                value.put(keyString, valueObj.toString());
            }
        }
        return value;
    }

    /**
     * Uses the same type dispatch as toJsonObject and appends in the collection's iteration order;
     * unlike the map case, any Collection element, including a Set, becomes a nested array.
     */
    public static <T> JSONArray toJsonArray(@NonNull final Collection<T> list) throws JSONException {
        JSONArray value = new JSONArray();
        for (T item: list) {
            if(item instanceof Map) {
                value.put(toJsonObject((Map<?, ?>) item));
            } else if(item instanceof Collection) {
                value.put(toJsonArray((Collection<?>) item));
            }
            else if(item instanceof JsonObjectConvertible) {
                value.put(((JsonObjectConvertible) item).asJsonObject());
            }
            else if(item instanceof JsonArrayConvertible) {
                value.put(((JsonArrayConvertible) item).asJsonArray());
            }
            else if(item instanceof JSONObject || item instanceof JSONArray) {
                value.put(item);
            }
            else if(item instanceof Integer) {
                value.put(((Integer) item).intValue());
            }
            else if(item instanceof Long) {
                value.put(((Long) item).longValue());
            }
            else if(item instanceof Boolean) {
                value.put(((Boolean) item).booleanValue());
            } else if (item instanceof Float) {
                value.put(((Float) item).floatValue());
            } else if (item instanceof Double){
                value.put(((Double) item).doubleValue());
            } else{
                value.put(item.toString());
            }
        }
        return value;
    }

    // A class counts as foreign when it is a platform class or does not contain the current process name.
    public static boolean isOtherProcess(@NonNull final String clazz) {
        if(clazz.startsWith("java") || clazz.startsWith("android")) {
            return true;
        }
        String packageName;
        // From Android P the process name comes from Application.getProcessName; older releases
        // read it from ActivityThread through reflection. Any failure there falls back to "PID"
        // plus the process id, so the class is then reported as foreign unless its name contains
        // that string.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            packageName = Application.getProcessName();
        } else {
            try {
                Class<?> activityThread = Class.forName("android.app.ActivityThread");
                Method method = activityThread.getDeclaredMethod("currentProcessName");
                packageName = (String) method.invoke(null);
            } catch(Exception e) {
                packageName = "PID" + android.os.Process.myPid();
            }
        }
        if (packageName != null) {
            // Drops a sub-process suffix: "app.sample:remote" becomes "app.sample", so
            // "app.sample.ui.Main" gives false. A name of just ":" splits into no parts and yields
            // null, and a null name makes the method return false.
            String[] parts = packageName.split(":") ;
            packageName = parts.length >= 1 ? parts[0] : null;
        }
        boolean result = false;
        if(packageName != null) {
            result = !clazz.contains(packageName);
        }
        return result;
    }

    /**
     * Serialises the event and posts it as JSON to the configured base URL through HttpClient's
     * asynchronous request; the callbacks only write to the Android log. Any exception while
     * building the request is swallowed, so a report that cannot be built or sent never reaches
     * the caller.
     */
    public static void sendSentryEvent(SentryEvent sentryEvent) {
        try {
            JSONObject body = sentryEvent.asJsonObject();
            HashMap<String, String> headers = new HashMap<>(2);
            headers.put("Content-Type", "application/json");
            Map<String, String> params = Collections.emptyMap();
            Objects.toString(body);
            EventTemplate eventTemplate = new EventTemplate("POST",
                    io.privonor.wave.BuildConfig.SENTRY_BASE_URL, headers,
                    params);
            eventTemplate.body = body.toString();
            HttpClient.requestAsync(eventTemplate, new HttpCallback() {
                @Override
                public void onResult(HttpResult result) {
                    android.util.Log.d("RemoteLogger", "report sent: " + result);
                }

                @Override
                public void onError(Exception exception) {
                    android.util.Log.w("RemoteLogger", "report not sent", exception);
                }
            });
        } catch (Exception ignore) {
        }
    }

}
