/*
 * Runs account creation for a sign-up screen as a background API task. ViewHelper holds the shared
 * dependencies and the listener slots that the screen fills in. SignUpTask takes the form fields
 * plus the device model and sends them through CreateGoogleAccountRequest. On success it works
 * through the SignInManager reached via owner.callback: it stores the account, sets the analytics
 * and attribution user ids, tracks the sign-up, loads ads, registers the push token and starts a
 * profile sync. On failure it passes the error message to the same handler.
 */
package signup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.appsflyer.AppsFlyerLib;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.gallarel.android.api.BuzzBreakException;
import com.gallarel.android.models.CreateAccountResult;

import java.util.Objects;

import app.ads.AdManager;
import admanager.AdResultHandler;

import app.analytics.AppComponents;

import app.api.ApiAsyncTask;
import app.api.CreateGoogleAccountRequest;
import app.api.TaskExecutor;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import di.AppComponentHolder;

import preferences.store.CommonPreferences;
import preferences.store.TimestampStore;

import app.profile2.ProfileSyncer;
import app.profile2.TokenRegistrar;

import signin.ProfileLoadCallback;
import signin.SignInCallbacks;
import signin.SignInErrorHandler;
import signin.SignInManager;

public final class ViewHelper {
  public final CommonPreferences preferences;
  public final TaskExecutor repository;
  /**
   * The launcher, activity and listener slots are public and mutable, and the constructor leaves
   * them null, so the screen must assign them itself.
   */
  public ActivityResultLauncher<Intent> signInLauncher;
  public Activity activity;
  public SignInCallbacks.ProfileListener listener;
  /**
   * SignUpTask reads this on both success and error, so it must be set before the task finishes;
   * if it is null, the result is dropped without any notice.
   */
  public SignInCallbacks.AccountErrorListener callback;
  public final TimestampStore config;
  public final Context context;

  public ViewHelper(@NonNull Context context, @NonNull TimestampStore config,
      @NonNull TaskExecutor repository, @NonNull CommonPreferences preferences) {
    this.context = context;
    this.config = config;
    this.repository = repository;
    this.preferences = preferences;
  }

  public static final class SignUpTask extends ApiAsyncTask {
    public final ViewHelper owner;
    public final String email;
    public final String password;
    public final String firstName;
    public final String lastName;
    public final String phone;
    public final String deviceModel;
    public final String birthday;
    public final String country;
    public final String referralCode;
    public final String locale;
    public final int age;
    public final boolean subscribed;
    public final String gender;
    public final String timezone;
    public final String platform;

    public SignUpTask(ViewHelper owner, String email, String password, String firstName, String lastName,
                      String phone, String birthday, String country, String referralCode,
                      String locale, int age, boolean subscribed, String gender,
                      String timezone, String platform) {
      super(owner.context);
      this.owner = owner;
      this.email = email;
      this.password = password;
      this.firstName = firstName;
      this.lastName = lastName;
      this.phone = phone;
      // The device model is read from Build.MODEL when the task is built, not passed in by the
      // caller.
      this.deviceModel = Build.MODEL;
      this.birthday = birthday;
      this.country = country;
      this.referralCode = referralCode;
      this.locale = locale;
      this.age = age;
      this.subscribed = subscribed;
      this.gender = gender;
      this.timezone = timezone;
      this.platform = platform;}

    @Override
    public final Object executeRequest() throws BuzzBreakException {
      // The request uses the apiClient inherited from ApiAsyncTask, and onSuccess casts the result
      // back to CreateAccountResult.
      return (CreateAccountResult) new CreateGoogleAccountRequest(apiClient, email, password, firstName, lastName,
          phone, deviceModel, birthday, country, referralCode,
          locale, age, subscribed, gender, timezone, platform).execute();
    }

    @Override
    public final void onSuccess(@NonNull Object result) {
      CreateAccountResult r = (CreateAccountResult) result;
      if (owner.callback != null) {
        // This cast is unchecked, so any AccountErrorListener that is not a SignInErrorHandler
        // throws ClassCastException here.
        SignInErrorHandler handler = (SignInErrorHandler) owner.callback;
        SignInManager signInManager = handler.flow;
        Activity activity = handler.activity;
        // Only the manager is null-checked; a null activity would throw at isDestroyed below.
        Objects.requireNonNull(signInManager);
        // If the activity is already destroyed, every step is skipped, including storing the
        // account id.
        if (!activity.isDestroyed()){
          // The account id and name are persisted before any tracking or background task starts.
          signInManager.accountStore.prefs.putLong("account_id", r.getId());
          signInManager.accountStore.putString("account_name", firstName);
          // One string form of the id is shared by Firebase, Crashlytics and AppsFlyer; for
          // example, id 42 becomes "42".
          String userId = String.valueOf(r.getId());
          FirebaseAnalytics.getInstance(signInManager.context).setUserId(userId);
          FirebaseCrashlytics.getInstance().setUserId(userId);
          // Each attribution SDK call is made only when that SDK's config exists.
          if (AppComponents.getInstance().getAppsFlyerConfig() != null) {
            AppsFlyerLib.getInstance().setCustomerUserId(userId);
          }
          String adjustEventToken = AppComponentHolder.getInstance().component.getSignUpEventToken();
          if(adjustEventToken!=null){
            if (AppComponents.getInstance().getAdjustConfig() != null) {
              AdjustEvent event = new AdjustEvent(adjustEventToken);
              // The stored timestamp becomes the Adjust callback id only when it is positive, so a
              // value of 0 sends the event without one.
              if (signInManager.analytics.eventSink.getTimestamp() > 0L) {
                event.setCallbackId(String.valueOf(signInManager.analytics.eventSink.getTimestamp()));
              }
              Adjust.trackEvent(event);
            }
          }
          if (AppComponents.getInstance().getAppsFlyerConfig() != null) {
            AppsFlyerLib.getInstance().logEvent(signInManager.analytics.context, "af_login", null);
          }
          AdManager adManager = signInManager.navigator;
          AdResultHandler adResultHandler = new AdResultHandler(adManager, activity);
          adManager.executor.execute(new AdManager.LoadTask(adResultHandler));
          // A push token is registered only if one is already stored; otherwise registration is
          // skipped.
          if (signInManager.tokenStore.getStringOrNull("fcm_token") != null) {
            TokenRegistrar registrar = new TokenRegistrar(signInManager.context, signInManager.signInApi);
            registrar.saveString(signInManager.tokenStore.getStringOrNull("fcm_token"));
          }
          TaskExecutor executor = signInManager.signInApi;
          ProfileSyncer syncer = new ProfileSyncer(signInManager.context, executor,
            signInManager.tokenStore);
          // The listener is attached before the fetch task is queued, so it is in place when the
          // fetch returns.
          syncer.listener = new ProfileLoadCallback();
          executor.execute(new ProfileSyncer.ProfileFetchTask(syncer));
          // Progress is reported last, after the ad load and profile sync are only queued, so they
          // may still be running.
          if (signInManager.listener != null) {
            signInManager.listener.onProgress(r.getId(), r.getToken());
          }
        }
      }
    }

    @Override
    public final void onError(@NonNull BuzzBreakException ex) {
      // The exception message can be null, and it is passed to onFailure unchanged.
      String message = ex.getMessage();
      if (owner.callback != null) {
        ((SignInErrorHandler) owner.callback).onFailure(message);
      }
    }
  }
}
