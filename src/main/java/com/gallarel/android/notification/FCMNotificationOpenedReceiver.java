/*
 * Trampoline activity opened from a notification tap. It injects its click handler, passes the
 * launching intent to it and finishes at once, so it shows no screen of its own.
 */
package com.gallarel.android.notification;

import app.di2.ComponentProvider;
import app.notification.NotificationClickHandler;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import javax.inject.Inject;

public class FCMNotificationOpenedReceiver extends Activity {

    @Inject
    public NotificationClickHandler notificationClickHandler;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ComponentProvider) getApplicationContext()).getComponent().injectOpenedReceiver(this);
        notificationClickHandler.handleIntent(getIntent());
        finish();
    }

    @Override
    public final void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        // When the activity is already running, the new intent arrives here instead of in
        // onCreate, and the handler injected there is reused.
        notificationClickHandler.handleIntent(intent);
        finish();
    }
}
