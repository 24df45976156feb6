/*
 * Tracks when the app as a whole enters and leaves the foreground by counting started activities
 * through the application's activity lifecycle callbacks. The first start registers the home key
 * watcher's receiver and dispatches on_app_open with the activity's intent. The stop that brings
 * the count back to zero unregisters that receiver and dispatches on_app_close. Resume and pause
 * are passed to Adjust only when an Adjust config exists. homeKeyWatcher must be set before the
 * first activity starts, because it is used without a null check.
 */
package com.gallarel.android.ui.session;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleObserver;

import com.adjust.sdk.Adjust;

import logging.Logger;

import tracking.AnalyticsManager;

import app.analytics.AppComponents;
import app.events.Events;

import crashreport.CrashReporter;

import homekey.HomeKeyReceiver;
import homekey.HomeKeyWatcher;

public class SessionManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    
    public final AnalyticsManager sessionHolder;
    
    /**
     * Number of activities between onActivityStarted and onActivityStopped, where the change from
     * 0 to 1 marks session start and the change from 1 to 0 marks session end.
     */
    public int startedActivityCount;
    public HomeKeyWatcher homeKeyWatcher;
    
    public SessionManager(@NonNull final AnalyticsManager sessionHolder) {
        this.sessionHolder = sessionHolder;
    }
    
    @Override
    public final void onActivityCreated(@NonNull final Activity activity, @Nullable final Bundle bundle) {
        Logger.tree.debug("onActivityCreated: %s", activity);
    }
    
    @Override
    public final void onActivityStarted(@NonNull final Activity activity) {
        Logger.tree.debug("onActivityStarted: %s", activity);
        // Starts are counted rather than resumes, so switching between two of the app's activities
        // does not end the session: the new activity starts before the old one stops, and the
        // count goes 1, 2, 1.
        startedActivityCount++;
        if (startedActivityCount == 1) {
            // Start watching for Home key presses.
            final HomeKeyWatcher watcher = homeKeyWatcher;
            // The pressed flag is reset for each session, so the value logged at session end
            // reflects only this session.
            watcher.homeKeyPressed = false;
            if (watcher.receiver == null) {
                watcher.receiver = new HomeKeyReceiver(watcher);
            }
            watcher.context.getApplicationContext().registerReceiver(watcher.receiver, watcher.intentFilter);
            // App to foreground.
            Logger.tree.debug("ON_SESSION_START: %s", activity);
            final Bundle bundle = new Bundle();
            bundle.putParcelable("activity_intent", activity.getIntent());
            Events.dispatchWithBundle("on_app_open", bundle);
        }
    }
    
    @Override
    public final void onActivityResumed(@NonNull final Activity activity) {
        Logger.tree.debug("onActivityResumed: %s", activity);
        if (AppComponents.getInstance().getAdjustConfig() != null) {
            Adjust.onResume();
        }
    }
    
    @Override
    public final void onActivityPaused(@NonNull final Activity activity) {
        Logger.tree.debug("onActivityPaused: %s", activity);
        if (AppComponents.getInstance().getAdjustConfig() != null) {
            Adjust.onPause();
        }
    }
    
    @Override
    public final void onActivityStopped(@NonNull final Activity activity) {
        Logger.tree.debug("onActivityStopped: %s", activity);
        startedActivityCount--;
        if (startedActivityCount == 0) {
            // Stop watching for Home key presses.
            final HomeKeyWatcher watcher = homeKeyWatcher;
            if (watcher.receiver != null) {
                // An IllegalArgumentException from unregisterReceiver, such as for a receiver that
                // is not registered, is reported instead of thrown. The receiver is still dropped,
                // so the next session creates and registers a new one.
                try {
                    watcher.context.getApplicationContext().unregisterReceiver(watcher.receiver);
                } catch (IllegalArgumentException e) {
                    CrashReporter.report(e);
                }
                watcher.receiver = null;
            }
            // App to background.
            Logger.tree.debug("ON_SESSION_END: %s isHomeKeyPressed:%s", activity, homeKeyWatcher.homeKeyPressed);
            Events.dispatch("on_app_close");
        }
    }
    
    @Override
    public final void onActivitySaveInstanceState(@NonNull final Activity activity,
            @NonNull final Bundle bundle) {
    }
    
    @Override
    public final void onActivityDestroyed(@NonNull final Activity activity) {
        Logger.tree.debug("onActivityDestroyed: %s", activity);
    }
}
