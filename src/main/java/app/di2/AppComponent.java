/*
 * Declares the app's dependency-graph entry points: getters for shared services, plus two methods
 * that fill the injected fields of the notification service and the opened-notification receiver.
 * Getter names do not always match their types, so go by the return types.
 */
package app.di2;

import com.gallarel.android.notification.FCMNotificationOpenedReceiver;
import com.gallarel.android.notification.FCMNotificationService;

import app.api.ApiClient;
import app.api.TaskExecutor;
import app.events.AdImpressionTracker;
import preferences.store.ApiManager;
import preferences.store.CommonPreferences;
import preferences.store.TimestampStore;
import tracking.AnalyticsManager;

public interface AppComponent {

  ApiManager getStore();

  ApiClient getComponentFactory();

  AnalyticsManager getAnalytics();

  TaskExecutor getFlags();

  AdImpressionTracker getIntegrity();

  CommonPreferences getSettings();

  TimestampStore getMessenger();

  void injectService(FCMNotificationService target);

  void injectOpenedReceiver(FCMNotificationOpenedReceiver target);
}
