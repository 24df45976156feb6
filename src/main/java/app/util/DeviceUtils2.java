/*
 * Static device and data helpers: wiping stored preferences, reporting VPN or proxy use, a
 * persisted device id, converting org.json trees to plain collections and maps to Bundles, and
 * reading app version, locale and install state. clearPreferences and getDeviceId share the
 * "buzz_break" MMKV store, so after a wipe the next getDeviceId call writes a fresh random UUID.
 * toList and toMap call each other to walk nested JSON, and toBundle turns nested maps back into
 * JSON strings.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.preference.PreferenceManager;

import com.gallarel.android.models.$AutoValue_VpnResult;
import com.gallarel.android.models.VpnResult;
import com.tencent.mmkv.MMKV;

import crashreport.CrashReporter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceUtils2 {

    public static void clearPreferences(@NonNull Context context) {
        // delete default SharedPreferences(preference screen)
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // Only the default SharedPreferences clear is guarded; a failure in any of the MMKV calls
        // below propagates to the caller.
        try {
            sp.edit().clear().apply();
        } catch (Exception ignored) {
        }

        // delete custom MMKV stores
        com.tencent.mmkv.MMKV apiManager = com.tencent.mmkv.MMKV.mmkvWithID("api_manager");
        // auth_manager is opened in multi-process mode, which must match how other code opens that
        // store.
        com.tencent.mmkv.MMKV authManager = MMKV.mmkvWithID("auth_manager", MMKV.MULTI_PROCESS_MODE);
        com.tencent.mmkv.MMKV buzzBreak = com.tencent.mmkv.MMKV.mmkvWithID("buzz_break");
        com.tencent.mmkv.MMKV commonPreferencesManager = com.tencent.mmkv.MMKV.mmkvWithID("common_preferences_manager");

        // Clearing buzz_break also removes the stored device_id read by getDeviceId.
        apiManager.clearAll();
        authManager.clearAll();
        buzzBreak.clearAll();
        commonPreferencesManager.clearAll();
    }

    @NonNull
    public static VpnResult detectVpn(@NonNull Context context) {
        boolean hasVpnTransport = false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active-network check needs API 23+; below that, or with no active network, only the
        // scan of all networks below runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && cm.getActiveNetwork() != null) {
            NetworkCapabilities capabilities = cm.getNetworkCapabilities(cm.getActiveNetwork());
            hasVpnTransport = capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
        }

        if (!hasVpnTransport) {
            // Any network carrying VPN transport counts, not just the active one; the loop stops
            // at the first match.
            for (Network network : cm.getAllNetworks()) {
                NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);
                if (capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                    hasVpnTransport = true;
                    break;
                }
            }
        }

        // A VPN transport wins over the proxy check, so its message is always "has vpn transport".
        if (hasVpnTransport) {
            $AutoValue_VpnResult.Builder builder = new $AutoValue_VpnResult.Builder();
            builder.setUsingVpn(true);
            builder.message = "has vpn transport";
            return builder.build();
        }

        // a configured HTTP proxy is reported like a VPN
        String proxyHost = System.getProperty("http.proxyHost");
        String proxyPortString = System.getProperty("http.proxyPort");
        int proxyPort;
        // A missing or non-numeric port becomes -1, which disables the proxy verdict even if a
        // host is set.
        if (proxyPortString != null) {
            try {
                proxyPort = Integer.parseInt(proxyPortString);
            } catch (NumberFormatException e) {
                proxyPort = -1;
            }
        } else {
            proxyPort = -1;
        }
        // Both parts are required: host "proxy" with port "8080" gives usingVpn true and message
        // "proxy error, proxy host=proxy, proxy port=8080", while port "abc" gives -1 and falls
        // through to the no-VPN result.
        if (!TextUtils.isEmpty(proxyHost) && proxyPort != -1) {
            String error = String.format(Locale.ENGLISH, "proxy error, proxy host=%s, proxy port=%d", proxyHost,
                    proxyPort);
            $AutoValue_VpnResult.Builder builder = new $AutoValue_VpnResult.Builder();
            builder.setUsingVpn(true);
            builder.message = error;
            return builder.build();
        }

        // The no-VPN result sets no message.
        $AutoValue_VpnResult.Builder builder = new $AutoValue_VpnResult.Builder();
        builder.setUsingVpn(false);
        return builder.build();

    }

    @NonNull
    public static synchronized String getDeviceId() {
        // Synchronized so two first-time callers in this process cannot each generate and store a
        // different UUID.
        String deviceid = com.tencent.mmkv.MMKV.mmkvWithID("buzz_break").decodeString("device_id", "");
        if (TextUtils.isEmpty(deviceid)) {
            deviceid = UUID.randomUUID().toString();
            com.tencent.mmkv.MMKV.mmkvWithID("buzz_break").encode("device_id", deviceid);
        }

        // Guards against a null decode result, so callers always get a non-null string.
        return deviceid == null ? "" : deviceid;
    }

    @NonNull
    public static List<Object> toList(@NonNull JSONArray array) throws JSONException {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            // Values other than nested arrays or objects, including strings, numbers, booleans and
            // JSONObject.NULL, are added unchanged.
            Object value = array.get(i);
            if (value instanceof JSONArray) {
                // Nested arrays and objects are converted recursively, so the returned list
                // contains no org.json containers at any depth.
                value = toList((JSONArray) value);
            } else if (value instanceof JSONObject) {
                value = toMap((JSONObject) value);
            }
            list.add(value);
        }
        return list;
    }

    @NonNull
    public static Map<String, Object> toMap(@NonNull JSONObject object) throws JSONException {
        // A HashMap does not keep the JSON key order.
        Map<String, Object> map = new HashMap<>();
        Iterator<String> keysIterator = object.keys();
        while (keysIterator.hasNext()) {
            String key = keysIterator.next();
            // A JSONException from reading a key propagates, and no partial map is returned.
            Object value = object.get(key);
            if (value instanceof JSONArray) {
                value = toList((JSONArray) value);
            } else if (value instanceof JSONObject) {
                value = toMap((JSONObject) value);
            }
            map.put(key, value);
        }

        return map;
    }

    @NonNull
    @SuppressWarnings({"unchecked", "ConstantConditions", "deprecation"})
    public static Bundle toBundle(@Nullable Map<String, Object> map) {
        // A null or empty map yields an empty Bundle.
        Bundle parameters = new Bundle();
        if (map != null && !map.isEmpty()) {
            // Branch order matters: String, boxed primitives, arrays and ArrayList are all
            // Serializable, so each is matched by its specific put before the Serializable
            // fallback.
            for (String key : map.keySet()) {
                Object value = map.get(key);
                if (value instanceof Byte) {
                    parameters.putByte(key, (byte) value);
                } else if (value instanceof byte[]) {
                    parameters.putByteArray(key, (byte[]) value);
                } else if (value instanceof Short) {
                    parameters.putShort(key, (short) value);
                } else if (value instanceof short[]) {
                    parameters.putShortArray(key, (short[]) value);
                } else if (value instanceof Integer) {
                    parameters.putInt(key, (int) value);
                } else if (value instanceof int[]) {
                    parameters.putIntArray(key, (int[]) value);
                } else if (value instanceof Long) {
                    parameters.putLong(key, (long) value);
                } else if (value instanceof long[]) {
                    parameters.putLongArray(key, (long[]) value);
                } else if (value instanceof Float) {
                    parameters.putFloat(key, (float) value);
                } else if (value instanceof float[]) {
                    parameters.putFloatArray(key, (float[]) value);
                } else if (value instanceof Double) {
                    parameters.putDouble(key, (double) value);
                } else if (value instanceof double[]) {
                    parameters.putDoubleArray(key, (double[]) value);
                } else if (value instanceof Boolean) {
                    parameters.putBoolean(key, (boolean) value);
                } else if (value instanceof boolean[]) {
                    parameters.putBooleanArray(key, (boolean[]) value);
                } else if (value instanceof Character) {
                    parameters.putChar(key, (char) value);
                } else if (value instanceof char[]) {
                    parameters.putCharArray(key, (char[]) value);
                } else if (value instanceof String) {
                    parameters.putString(key, (String) value);
                } else if (value instanceof String[]) {
                    parameters.putStringArray(key, (String[]) value);
                } else if (value instanceof Parcelable) {
                    parameters.putParcelable(key, (Parcelable) value);
                } else if (value instanceof Parcelable[]) {
                    parameters.putParcelableArray(key, (Parcelable[]) value);
                } else if (value instanceof ArrayList) {
                    try {
                        // Any exception thrown by the put is ignored, so the key is left out of
                        // the Bundle.
                        parameters.putParcelableArrayList(key, (ArrayList) value);
                    } catch (Exception e) {
                        //Noop
                    }
                } else if (value instanceof Map) {
                    try {
                        // Nested maps are stored as JSON text; for example {"a":1,"b":{"c":2}}
                        // puts int a=1 and string b="{\"c\":2}". On failure the key is skipped.
                        String jsonString = new JSONObject((Map) value).toString();
                        parameters.putString(key, jsonString);
                    } catch (Exception e) {
                        //Noop
                    }
                } else if (value instanceof Serializable) {
                    // Values that match no branch, including null, are silently dropped.
                    parameters.putSerializable(key, (Serializable) value);
                }
            }
        }

        return parameters;
    }

    public static int getAppVersionCode(@NonNull Context context) {
        // Integer.MAX_VALUE is returned when the package lookup fails, after the exception is
        // reported.
        int versionCode = Integer.MAX_VALUE;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 16384).versionCode;
        } catch (PackageManager.NameNotFoundException | RuntimeException exp) {
            CrashReporter.recordException(exp);
        }

        return versionCode;
    }

    @NonNull
    public static String getLocale() {
        // Returns the default locale's toString form, such as "en_US".
        return Locale.getDefault().toString();
    }

    /**
     * Whether the app is installed or not by app's packageName
     *
     * @param context     context
     * @param packageName package name
     * @return boolean
     */
    public static boolean isPackageInstalled(@NonNull Context context, @NonNull String packageName) {
        // A package is reported installed only if PackageManager can resolve its info;
        // NameNotFoundException maps to false.
        try {
            context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_META_DATA);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

}
