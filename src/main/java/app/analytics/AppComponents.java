package app.analytics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallarel.android.models.CommonConfig;

/**
 * Lazily created shared holder that reads app values from config.
 */
public final class AppComponents {
   public static AppComponents instance;
   public CommonConfig config;

   public static AppComponents getInstance() {
      // Not synchronized; concurrent first calls may create separate instances.
      if (instance == null) {
         instance = new AppComponents();
      }

      return instance;
   }

   @NonNull
   public final String getPackageName() {
      return this.config.getPackageName();
   }

   @Nullable
   public final String getDescription() {
      return this.config.getDescription();
   }

   @NonNull
   public final String getUrl() {
      return this.config.getUrl();
   }

   @NonNull
   public final String getToken() {
      return this.config.getToken();
   }

   @Nullable
   public final String getLabel() {
      return this.config.getLabel();
   }

   @NonNull
   public final String getPath() {
      return this.config.getPath();
   }

   @NonNull
   public final String getUserAgent() {
      return this.config.getUserAgent();
   }

   @NonNull
   public final String getCountry() {
      return this.config.getCountry();
   }
}
