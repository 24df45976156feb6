/*
 * Manages the app's notification channel on Android 8.0+ and reports whether a channel is enabled.
 * ensureDefaultChannel reads the group and channel ids from AppComponents and the display texts
 * from string resources, creates the group if missing and then creates a high-importance channel
 * inside that group if missing. On API 28+ the group is looked up directly; on API 26 and 27
 * detectChannelGroup scans all groups instead. Existing groups and channels are never modified, so
 * changed names or descriptions in resources do not reach channels that already exist.
 */
package app.util;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import app.analytics.AppComponents;
import app.resources.ids.StringIds;

import java.util.List;

public final class NotificationChannels {

    /**
     * Create and register the default notification channel and channel group if they do not
     * exist.
     * 若通知渠道/渠道组 尚未存在，则创建并注册它们
     */
    public static void ensureDefaultChannel(@NonNull Context context) {
        // Channels do not exist below Android 8.0, so nothing is created there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }

        String channelGroupId = AppComponents.getInstance().config.getNotificationGroupId();
        String channelGroupName = context.getString(StringIds.default_notification_channel_group_name);
        String channelId = AppComponents.getInstance().getNotificationChannelId();
        String channelName = context.getString(StringIds.default_notification_channel_name);
        String channelDescription = context.getString(StringIds.default_notification_channel_description);

        NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
        if (notificationManager == null) {
            return; // 若系统通知服务不可用，直接返回 / getting the notification manager failed
        }

        // getNotificationChannelGroup needs API 28, so older versions fall back to a linear scan
        // of all groups.
        boolean channelGroupExists = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                ? notificationManager.getNotificationChannelGroup(channelGroupId) != null
                : detectChannelGroup(notificationManager, channelGroupId);
        // The group is created before the channel so that setGroup below refers to a group that
        // already exists.
        if (!channelGroupExists) {
            NotificationChannelGroup group = new NotificationChannelGroup(channelGroupId, channelGroupName);
            notificationManager.createNotificationChannelGroup(group);
        }

        NotificationChannel channel = notificationManager.getNotificationChannel(channelId); // null if not found
        // An existing channel is left untouched, keeping whatever importance the user or an
        // earlier call gave it.
        if (channel == null) {
            // IMPORTANCE_HIGH applies only when the channel is first created; later calls cannot
            // raise or lower it.
            channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription(channelDescription);
            channel.setGroup(channelGroupId);

            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * Detect whether channel is enabled or disabled
     * when notification manager is not null and the channel's id is correct.
     *
     * @param context   context
     * @param channelId channel id
     * @return notifications for this channel are enabled or disabled
     */
    public static boolean isChannelEnabled(@NonNull Context context, @NonNull String channelId) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        boolean isEnabled = false;

        // Below Android 8.0, with no NotificationManager or an unknown channel id, the result is
        // false.
        if (notificationManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = notificationManager.getNotificationChannel(channelId);
            // A channel counts as enabled unless its importance is IMPORTANCE_NONE, which is how a
            // blocked channel reports itself.
            isEnabled = channel != null && channel.getImportance() != NotificationManager.IMPORTANCE_NONE;
        }

        return isEnabled;
    }

    @TargetApi(Build.VERSION_CODES.O)
    private static boolean detectChannelGroup(@NonNull NotificationManager notificationManager,
                                              @NonNull String channelGroupId) {
        // A null list from the manager is treated as no groups.
        List<NotificationChannelGroup> notificationChannelGroups = notificationManager.getNotificationChannelGroups();
        if (notificationChannelGroups == null) {
            return false;
        }

        for (NotificationChannelGroup group : notificationChannelGroups) {
            // The comparison is on group id only; the display name is ignored.
            if (channelGroupId.equals(group.getId())) {
                return true;
            }
        }
        return false;
    }
}
