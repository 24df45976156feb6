/*
 * Receives Firebase Cloud Messaging pushes and token updates. A message's "data" entry is parsed
 * as JSON, and the click handler's throttle decides whether to show it. A "notification_received"
 * event is reported with that decision, and the rich notification is shown only after that. New
 * tokens are always saved to preferences, and are also passed to TokenRegistrar when the timestamp
 * store holds a positive value. Dependencies are injected in onCreate, before either callback can
 * use them.
 */
package com.gallarel.android.notification;

import app.api.TaskExecutor;
import app.notification.EventReporter;
import app.notification.NotificationClickHandler;
import app.profile2.TokenRegistrar;
import app.di2.ComponentProvider;
import crashreport.CrashReporter;
import preferences.store.CommonPreferences;
import preferences.store.TimestampStore;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class FCMNotificationService extends FirebaseMessagingService {

    @Inject
    public TimestampStore timestampStore;
    @Inject
    public TaskExecutor taskExecutor;
    @Inject
    public CommonPreferences commonPreferences;
    @Inject
    public NotificationClickHandler notificationClickHandler;

    @Override
    public final void onMessageReceived(@NonNull final RemoteMessage remoteMessage) {
        final Map<String, String> data = remoteMessage.getData();
        // A message with no "data" key, or with an empty value, is dropped without any report or
        // notification.
        final String pushDataString = data.getOrDefault("data", null);
        if (pushDataString != null && !TextUtils.isEmpty(pushDataString)) {
            try {
                final JSONObject pushData = new JSONObject(pushDataString);
                // The throttle decision is taken once and reused both for the reported
                // "is_displayed" flag and for showing the notification.
                final boolean isDisplayed = notificationClickHandler.throttle.shouldShow(notificationClickHandler.context,
                        notificationClickHandler.prefs, pushData);
                final EventReporter eventReporter = notificationClickHandler.reporter;
                // This inner try means a missing "push_id" only skips the report, and the
                // notification can still be shown.
                try {
                    final String pushId = new JSONObject(pushDataString).getString("push_id");
                    final HashMap<String, Object> params = new HashMap<>();
                    params.put("is_displayed", isDisplayed);
                    eventReporter.reportEvent(pushId, "notification_received", pushDataString, params);
                } catch (JSONException e) {
                    CrashReporter.log(e);
                }
                if (isDisplayed) {
                    notificationClickHandler.showRichNotification(pushData);
                }
            } catch (JSONException e) {
                CrashReporter.log(e);
            }
        }
    }

    @Override
    public final void onDeletedMessages() {
        // do nothing
    }

    @Override
    public final void onNewToken(@NonNull final String s) {
        // A timestamp of zero or below skips registration, and the token is only stored locally
        // under "fcm_token".
        if (timestampStore.getTimestamp() > 0) {
            new TokenRegistrar(this, taskExecutor).saveString(s);
        }
        commonPreferences.putString("fcm_token", s);
    }

    @Override
    public final void onCreate() {
        // A service's onCreate runs before its message and token callbacks, so the injected fields
        // are set before they are read.
        super.onCreate();
        ((ComponentProvider) getApplicationContext()).getComponent().injectService(this);
    }
}
