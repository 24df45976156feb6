/*
 * Builds two outgoing payloads: a d0_2 of user and version fields, and a JSON error report.
 * buildIntegrityParams reads a consent flag from SharedPreferences to decide whether the raw
 * advertising id is included. buildErrorJson nests caller fields under "fields" and attaches the
 * exception message and stack trace when a throwable is given. Neither method keeps state between
 * calls.
 */
package app.protection;

import android.content.Context;

import com.google.android.play.core.integrity.d0_2;

import info.VersionInfo;

import io.privonor.protection.l_2;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProtectionRequestFactory {
        public static d0_2 buildIntegrityParams(Context context, l_2 user, VersionInfo versionInfo) {
        // Mode 0 is MODE_PRIVATE. A missing key reads as false, so before consent is stored the
        // raw id below is left out.
        boolean tosAccepted = context.getSharedPreferences("privonor-protection", 0).getBoolean("tos-accepted", false);
        d0_2 params = new d0_2();
        params.a("user_uuid", user.a);
        params.a("advertising_id_hashed", user.a());
        params.a("external_user_id", user.b);
        params.a("client_user_id", user.d);
        // With a null versionInfo, all three version keys are omitted, library_version included.
        if (versionInfo != null) {
            params.a("library_version", "0.1.6");
            params.a("external_version", (String) versionInfo.externalVersion);
            params.a("client_app_version", (String) versionInfo.clientAppVersion);
        }
        // The hashed id above is always added; the raw advertising_id only once "tos-accepted" is
        // true.
        if (tosAccepted) {
            params.a("advertising_id", user.c);
        }
        return params;
    }

        public static JSONObject buildErrorJson(String message, HashMap<String, Object> fields, Throwable throwable) throws JSONException {
        JSONObject errorJson = new JSONObject();
        errorJson.put("message", message);
        JSONObject fieldsJson = new JSONObject();
        // A null fields map throws NullPointerException here. An empty map still yields an empty
        // "fields" object.
        for (String key : fields.keySet()) {
            fieldsJson.put(key, fields.get(key));
        }
        if (throwable != null) {
            fieldsJson.put("exception_message", throwable.getMessage());
            // 256 is only the starting capacity; the buffer grows for longer traces.
            StringWriter stringWriter = new StringWriter(256);
            PrintWriter printWriter = new PrintWriter(stringWriter, false);
            // If printing the trace throws, this fallback text is what goes into "stacktrace", and
            // the finally block still closes the writer.
            String stackTrace = "stacktrace error";
            try {
                throwable.printStackTrace(printWriter);
                printWriter.flush();
                stackTrace = stringWriter.toString();
            } catch (Exception ignored) {
            } finally {
                printWriter.close();
            }
            errorJson.put("stacktrace", stackTrace);
        }

        errorJson.put("fields", fieldsJson);
        return errorJson;
    }
}
