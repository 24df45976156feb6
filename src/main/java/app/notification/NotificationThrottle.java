/*
 * Decides whether an incoming push should be displayed, combining system checks, an expiry time, a
 * per-type rate limit and deduplication by notification id. shouldShow reads the limit state from
 * shownCache, an in-memory map from type to a byte record built by buildData, and updates it
 * through recordShown when a push is approved. Seen ids persist in preferences through
 * saveNotificationId and containsNotificationId, while the rate limit lives only in this instance.
 */
package app.notification;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONObject;

import androidx.core.app.NotificationManagerCompat;
import app.analytics.AppComponents;
import preferences.store.CommonPreferences;
import app.util.ByteArrayUtils;
import app.util.NotificationChannels;

public final class NotificationThrottle {

    // per type: 64 bytes with the first showing time, then 32 bytes with the showing count
    public final HashMap shownCache = new HashMap<>();

    public boolean shouldShow(@NonNull Context context,
                              @NonNull CommonPreferences prefs,
                              @NonNull JSONObject config) {

        String channelId = AppComponents.getInstance().getChannelId();
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!NotificationChannels.isChannelEnabled(context, channelId)) {
                return false;
            }
        }
        if (config.has("stopped_timestamp")) {
            long stopTime = config.optLong("stopped_timestamp");
            // stopped_timestamp is in seconds and is multiplied by 1000 to compare with wall-clock
            // milliseconds; once that moment has passed, the push is dropped.
            if (System.currentTimeMillis() > stopTime * 1000) {
                return false;
            }
        }

        boolean canShow = false;
        String id = config.has("notification_id") ? config.optString("notification_id") : null;
        String type = config.has("type") ? config.optString("type") : null;
        // A missing or zero max_count_in_1_minute disables rate limiting, leaving only the id
        // check in the else branch below.
        int maxCount = config.optInt("max_count_in_1_minute");
        if (type != null && maxCount != 0) {

            long now = SystemClock.uptimeMillis();
            boolean inCache = false;
            if (!TextUtils.isEmpty(type) && shownCache.containsKey(type)) {
                byte[] bytes = (byte[]) shownCache.get(type);
                if (bytes != null) {
                    inCache = true;
                    byte[] prev = ByteArrayUtils.copyRange(bytes, 0, Long.SIZE);
                    long lastShowingTime = ByteBuffer.wrap(prev).getLong();
                    byte[] count = ByteArrayUtils.copyRange(bytes, Long.SIZE, Integer.SIZE);
                    int showingCount = ByteBuffer.wrap(count).getInt();
                    // Blocked only while the window that started at lastShowingTime is under 60000
                    // ms old and already holds maxCount shows. For example, with maxCount 2, shows
                    // at 0 s and 10 s fill the window, 20 s is refused, and 61 s is allowed.
                    if (now - lastShowingTime < 60000 && showingCount >= maxCount) {
                        canShow = false;
                    } else {
                        canShow = true;
                    }
                }
            }
            if (!inCache) {
                // first time
                canShow = true;
            }
            if (!canShow) {
                return false;
            }
            // A push counts against the rate limit only if it passes the id check, so a duplicate
            // id neither shows nor uses up a slot.
            if (id != null && !TextUtils.isEmpty(id)) {
                canShow = !containsNotificationId(prefs, id);
                if (canShow) {
                    recordShown(now, type, maxCount);
                    saveNotificationId(prefs, id);
                }
            } else {
                recordShown(now, type, maxCount);
            }

        } else {
            // Without rate limiting only deduplication applies; a null or empty id always passes
            // and is not stored.
            canShow = id == null || !containsNotificationId(prefs, id);
            if (id != null) {
                if (canShow) {
                    saveNotificationId(prefs, id);
                }
            }
        }

        return canShow;
    }

    /**
     * Starts a fresh window with count 1 when the type has no record, the window is at least 60000
     * ms old, or the count has reached maxCount; otherwise it keeps the start time and adds one. A
     * key mapped to null is left untouched.
     */
    public void recordShown(long current, @NonNull String type, int maxCount) {
        boolean inCache = false;
        int showingCount = 0;
        long lastShowingTime = 0L;

        if (shownCache.containsKey(type)) {
            byte[] bytes = (byte[]) shownCache.get(type);
            if (bytes == null) {
                return;
            }

            inCache = true;
            byte[] prev = ByteArrayUtils.copyRange(bytes, 0, Long.SIZE);
            lastShowingTime = ByteBuffer.wrap(prev).getLong();
            byte[] count = ByteArrayUtils.copyRange(bytes, Long.SIZE, Integer.SIZE);
            showingCount = ByteBuffer.wrap(count).getInt();
        }

        if (!inCache) {
            lastShowingTime = current;
        }
        if (!inCache || current - lastShowingTime >= 60000 || showingCount >= maxCount) {

            shownCache.put(type, buildData(current, 1));
        } else {
            shownCache.put(type, buildData(lastShowingTime, showingCount + 1));
        }
    }

    /**
     * Stores ids as one comma-terminated string such as "a,b,", appending new ids at the end; once
     * 50 or more are stored, only the newest 49 plus the new id are kept.
     */
    public void saveNotificationId(@NonNull CommonPreferences prefs, @NonNull String id) {
        if (!TextUtils.isEmpty(id)) {

            String value = prefs.getStringWithDefault("notification_id_cache", "");
            String now = null;
            if (value != null) {
                String[] strings = value.split(",");
                StringBuilder builder = new StringBuilder();
                if (strings.length < 50) {
                    builder.append(value);
                    builder.append(id);
                    builder.append(",");
                } else {
                    // keep 50 items only
                    String[] totalNotIds = new String[50];
                    // Copies the last 49 entries; with exactly 50 stored, this skips index 0, the
                    // oldest.
                    System.arraycopy(strings, strings.length - 50 + 1, totalNotIds, 0, totalNotIds.length - 1);
                    totalNotIds[49] = id;
                    for (String s: totalNotIds) {
                        builder.append(s);
                        builder.append(",");
                    }
                }
                now = builder.toString();

            } else {
                now = new StringBuilder().append(id).append(",").toString();
            }

            prefs.putString("notification_id_cache", now);
        }
    }

    /**
     * Matches whole entries only, so a stored "12" does not match id "1"; an empty id always
     * returns false.
     */
    public boolean containsNotificationId(@NonNull CommonPreferences prefs,
                                          @NonNull String id) {
        if (!TextUtils.isEmpty(id)) {

            String value = prefs.getStringWithDefault("notification_id_cache", "");
            if (value != null) {
                String[] strings = value.split(",");
                if (strings.length != 0) {
                    return java.util.Arrays.asList(strings).contains(id);
                }
            }
        }
        return false;
    }

    private static byte[] buildData(long lastShowingTime, int showingCount) {
        // Long.SIZE and Integer.SIZE are bit counts used here as byte lengths, giving a 96-byte
        // record: a big-endian long in the first 8 bytes, an int at offset 64, and zeros
        // elsewhere.
        ByteBuffer buffer = ByteBuffer.wrap(new byte[Long.SIZE]);
        buffer.putLong(lastShowingTime);
        ((Buffer) buffer).flip();
        byte[] prev = buffer.array();

        buffer = ByteBuffer.wrap(new byte[Integer.SIZE]);
        buffer.putInt(showingCount);
        ((Buffer) buffer).flip();
        byte[] count = buffer.array();
        byte[] now = Arrays.copyOf(prev, prev.length + count.length);
        System.arraycopy(count, 0, now, prev.length, count.length);

        return now;
    }
}
