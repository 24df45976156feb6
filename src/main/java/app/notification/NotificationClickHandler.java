/*
 * Turns push payloads into visible notifications and routes taps back into the app.
 * showRichNotification downloads a remote large icon and posts a notification whose tap intent
 * carries the whole payload under the "data" extra. handleIntent reads a "data" extra of that
 * form, starts the app's launch activity with a type-specific "url" or "tab" extra, and then
 * reports a notification_click event through the EventReporter. The requestCode counter is shared
 * state: each posted notification consumes one value.
 */
package app.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.gallarel.android.notification.FCMNotificationOpenedReceiver;

import java.net.URL;
import java.util.Objects;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import app.analytics.AppComponents;
import crashreport.CrashReporter;
import preferences.store.CommonPreferences;

public final class NotificationClickHandler {

    public final Context context;
    public final NotificationThrottle throttle;
    public final CommonPreferences prefs;
    public final EventReporter reporter;
    /**
     * Starts at a random int and advances once per posted notification; on overflow it wraps to
     * Integer.MIN_VALUE and keeps counting.
     */
    public int requestCode = new Random().nextInt();

    public NotificationClickHandler(@NonNull Context context,
                                    @NonNull CommonPreferences prefs,
                                    @NonNull EventReporter reporter) {
        this.context = context;
        this.throttle = new NotificationThrottle();
        this.prefs = prefs;
        this.reporter = reporter;
    }

    public void handleIntent(@NonNull Intent intent) {
        // Intents without a non-empty "data" extra do nothing: no activity starts and no click is
        // reported.
        String data = intent.getStringExtra("data");
        if (!TextUtils.isEmpty(data)) {
            try {
                JSONObject json = new JSONObject(data);
                String type = json.optString("type");

                // support start_web_page && select_tab
                if ("start_web_page".equals(type)) {
                    openWebPage(json, type);
                } else if ("select_tab".equals(type)) {
                    openTabPage(json, type);
                } else {
                    // default open app
                    Intent i = context.getPackageManager()
                            .getLaunchIntentForPackage(AppComponents.getInstance().getPackageName());
                    i.setFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    context.startActivity(i);
                }
            } catch (JSONException e) {
                // Malformed JSON skips navigation here, but the click report below is still
                // attempted and fails the same way.
                CrashReporter.recordException(e);
            }

            // report enter app
            EventReporter eventReporter = reporter;
            Objects.requireNonNull(eventReporter);
            try {
                // The payload is parsed again to read push_id, and the raw payload string is sent
                // as the event data; if push_id is absent, getString throws JSONException and the
                // click is recorded as an error instead of reported.
                eventReporter.reportEvent(new JSONObject(data).getString("push_id"),
                        "notification_click", data, null);
            } catch (JSONException e) {
                CrashReporter.recordException(e);
            }
        }
    }

    public void showRichNotification(@NonNull JSONObject json) {
        Bitmap largeRemoteIconBmp = null;
        String largeIcon =
                (json.has("data") && json.optJSONObject("data") != null && json.optJSONObject("data")
                        .has("large_icon")) ?
                        json.optJSONObject("data").optString("large_icon") :
                        null;
        String title =
                (json.has("data") && json.optJSONObject("data") != null && json.optJSONObject("data")
                        .has("title")) ?
                        json.optJSONObject("data").optString("title") :
                        null;
        String body =
                (json.has("data") && json.optJSONObject("data") != null && json.optJSONObject("data")
                        .has("body")) ?
                        json.optJSONObject("data").optString("body") :
                        null;
        // data.large_icon, data.title and data.body must all be present, otherwise nothing is
        // shown; an empty string still counts as present.
        if (largeIcon == null || title == null || body == null) {
            return;
        }
        try {
            // The icon is fetched synchronously on the calling thread; any failure, including a
            // malformed URL or a network error, is recorded and leaves the bitmap null.
            URL url = new URL(largeIcon);
            largeRemoteIconBmp = BitmapFactory.decodeStream(url.openConnection().getInputStream());
        } catch (Throwable e) {
            CrashReporter.recordException(e);
        }
        // A notification is posted only with its large icon, so a failed download or an
        // undecodable image drops it entirely.
        if (largeRemoteIconBmp == null) {
            return;
        }
        String channelId = AppComponents.getInstance().getChannelId();
        NotificationCompat.Builder
                builder = new NotificationCompat.Builder(context, channelId);
        int smallIcon = AppComponents.getInstance().config.getNotificationSmallIcon();
        builder.setSmallIcon(smallIcon);
        builder.setColor(ContextCompat.getColor(context,
                AppComponents.getInstance().config.getColorPrimary()));
        builder.setAutoCancel(true);
        builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        builder.setLargeIcon(largeRemoteIconBmp);
        builder.setContentTitle(title);
        builder.setContentText(body);

        Intent intent = new Intent(context, FCMNotificationOpenedReceiver.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The full payload travels in the tap intent, not just its data object, so type and
        // push_id stay readable at the top level.
        intent.putExtra("data", json.toString());
        // FLAG_IMMUTABLE is added from API 23 on, where it exists; FLAG_UPDATE_CURRENT replaces
        // the extras if a PendingIntent with the same request code is still alive.
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE :
                PendingIntent.FLAG_UPDATE_CURRENT;
        PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode, intent, flags);

        builder.setContentIntent(pendingIntent);
        Notification notification = builder.build();
        NotificationManagerCompat notificationHelper = NotificationManagerCompat.from(context);
        // One requestCode value serves as both the notification id and the PendingIntent request
        // code, then advances. For example, 7 is used for both and the next call uses 8, so
        // notifications neither replace each other nor share one tap intent.
        notificationHelper.notify(requestCode++, notification);
    }

    /**
     * Launches the app with the payload type, adding a "tab" extra only when data.tab is a
     * non-empty string.
     */
    public void openTabPage(@NonNull JSONObject json, @NonNull String type) {
        Intent i = context.getPackageManager().getLaunchIntentForPackage(AppComponents.getInstance().getPackageName());
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        i.putExtra("type", type);
        if (json.has("data")) {
            JSONObject dataObj = json.optJSONObject("data");
            String tab =
                    dataObj != null && dataObj.has("tab") ? dataObj.optString("tab") : null;
            if (!TextUtils.isEmpty(tab)) {
                i.putExtra("tab", tab);
            }
        }
        context.startActivity(i);
    }

    /**
     * Takes the same launch path as openTabPage, but forwards data.url as the "url" extra when it
     * is non-empty.
     */
    public void openWebPage(@NonNull JSONObject json, @NonNull String type) {
        Intent i = context.getPackageManager().getLaunchIntentForPackage(AppComponents.getInstance().getPackageName());
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        i.putExtra("type", type);
        if (json.has("data")) {
            JSONObject dataObj = json.optJSONObject("data");
            String url = dataObj != null && dataObj.has("url") ? dataObj.optString("url") : null;
            if (!TextUtils.isEmpty(url)) {
                i.putExtra("url", url);
            }
        }
        context.startActivity(i);
    }
}
