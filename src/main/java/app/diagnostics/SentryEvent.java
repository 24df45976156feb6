/*
 * Assembles one reporting event and serializes it to JSON. The constructor stamps a random id and
 * the current time in seconds, and fills in fixed release, server, environment and logger values.
 * It builds the user, contexts, breadcrumb and exception parts from the given ReportingConfig, log
 * events and Throwable. Most fields stay mutable, so callers can change them after construction.
 * asJsonObject always writes event_id, timestamp and platform, and writes each field-backed key
 * only when that field is set.
 */
package app.diagnostics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.privonor.sdk.i2_2;

import java.util.Collection;
import java.util.HashMap;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class SentryEvent implements JsonObjectConvertible
{
    @NonNull
    public final UUID eventId;
    @Nullable
    public final SdkInfo sdk;
    @Nullable
    public io.privonor.wave.LogLevel2 level;
    @Nullable
    public String logger;
    public final long timestamp;
    @Nullable
    public String release;
    @Nullable
    public HashMap tags;
    @Nullable
    public String serverName;
    @Nullable
    public String environment;
    @Nullable
    public LogBatch breadcrumbs;
    @Nullable
    public UserInfo user;
    @Nullable
    public EventContexts contexts;
    @Nullable
    public ExceptionChain exception;
    @Nullable
    public ReportedException message;

    public SentryEvent(@NonNull ReportingConfig reportingConfig, @Nullable io.privonor.wave.LogLevel2 level, @Nullable Collection<LogEvent> breadcrumbs, @Nullable ReportedException message, @Nullable Throwable e)
    {
        sdk = new SdkInfo();
        eventId = UUID.randomUUID();
        // Whole seconds, truncated, e.g. 1,234,999 ms gives 1234.
        timestamp = System.currentTimeMillis() / 1000;
        this.level = level;
        logger = i2_2.class.getCanonicalName();
        release = "2.1.0";
        tags = new HashMap();
        serverName = "https://reporting.example";
        environment = "production";

        // Breadcrumbs are wrapped only when given. A null collection leaves the field null, and an
        // empty one is skipped at serialization.
        if (breadcrumbs != null) {
            this.breadcrumbs = new LogBatch(breadcrumbs);
        }

        user = new UserInfo(reportingConfig);

        contexts = new EventContexts(reportingConfig);

        // The exception part is built only for a non-null Throwable; otherwise it stays null and
        // is left out of the JSON.
        if (e != null) {
            this.exception = new ExceptionChain(e);
        }

        this.message = message;
    }

    @NonNull
    @Override
    public final JSONObject asJsonObject() throws JSONException {
        // The UUID is sent without dashes, as 32 hex digits instead of 36 characters.
        final JSONObject ret = new JSONObject().put("event_id", eventId.toString().replace("-", "")).put("timestamp", timestamp).put("platform", "java");

        if (level != null) {
            ret.put("level", level.toString());
        }
        if (!JsonUtil.isNullOrEmpty(logger)) {
            ret.put("logger", logger);
        }
        if (!JsonUtil.isNullOrEmpty(null)) {
            ret.put("transaction", null);
        }
        if (!JsonUtil.isNullOrEmpty(serverName)) {
            ret.put("server_name", serverName);
        }
        if (!JsonUtil.isNullOrEmpty(release)) {
            ret.put("release", release);
        }
        if (!JsonUtil.isNullOrEmpty(null)) {
            ret.put("dist", null);
        }
        // tags starts as an empty map, so this key appears only if entries are added after
        // construction.
        if (tags != null && !tags.isEmpty()) {
            ret.put("tags", JsonUtil.toJsonObject(tags));
        }
        if (!JsonUtil.isNullOrEmpty(environment)) {
            ret.put("environment", environment);
        }
        if (!JsonUtil.isMapEmpty(null)) {
            ret.put("modules", JsonUtil.toJsonObject(null));
        }
        if (!JsonUtil.isMapEmpty(null)) {
            ret.put("extra", JsonUtil.toJsonObject(null));
        }
        if (sdk != null) {
            ret.put("sdk", sdk.asJsonObject());
        }
        if (exception != null) {
            ret.put("exception", exception.asJsonObject());
        }
        if (breadcrumbs != null && !breadcrumbs.records.isEmpty()) {
            ret.put("breadcrumbs", breadcrumbs.asJsonObject());
        }
        if (message != null) {
            ret.put("message", message.asJsonObject());
        }
        if (user != null) {
            ret.put("user", user.asJsonObject());
        }
        if (contexts != null) {
            ret.put("contexts", contexts.asJsonObject());
        }

        return ret;
    }
}
