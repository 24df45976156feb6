package app.analytics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.adjust.sdk.AdjustConfig;
import com.gallarel.android.models.CommonConfig;

/**
 * Lazily created shared holder that reads app values from config.
 */
public final class AppComponents {
   public static AppComponents instance;
   public CommonConfig config;
   /** Set when the app starts Adjust; null keeps Adjust calls off. */
   @Nullable
   public AdjustConfig adjustConfig;

   public static AppComponents getInstance() {
      // Not synchronized; concurrent first calls may create separate instances.
      if (instance == null) {
         instance = new AppComponents();
      }

      return instance;
   }

   @NonNull
   public final String getNotificationChannelId() {
      return this.config.getNotificationChannelId();
   }

   @NonNull
   public final String getChannelId() {
      return getNotificationChannelId();
   }

   @NonNull
   public final String getPackageName() {
      return this.config.getPackageName();
   }

   /**
    * The AppsFlyer dev key; null when the app does not use AppsFlyer.
    */
   @Nullable
   public final String getAppsFlyerConfig() {
      return this.config.getAppsFlyerDevKey();
   }

   @Nullable
   public final AdjustConfig getAdjustConfig() {
      return adjustConfig;
   }







}
