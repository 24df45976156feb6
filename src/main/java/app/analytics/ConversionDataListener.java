/*
 * Receives AppsFlyer install-attribution callbacks. When conversion data arrives, it copies nine
 * attribution fields and a first-launch flag into a JSON object. That object is saved as one
 * string under "af_conversion" in the preference store of the FcmTokenHolder passed in at
 * construction, so that holder's store must be set before the callback fires. The open-attribution
 * and failure callbacks do nothing, and a null data map is ignored.
 */
package app.analytics;

import com.appsflyer.AppsFlyerConversionListener;

import crashreport.CrashReporter;

import preferences.store.PreferenceStore;

import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConversionDataListener implements AppsFlyerConversionListener {
   public final FcmTokenHolder holder;

   public ConversionDataListener(FcmTokenHolder holder) {
      this.holder = holder;
   }

   @Override
   public final void onAppOpenAttribution(Map<String, String> data) {
   }

   @Override
   public final void onAttributionFailure(String error) {
   }

   @Override
   public final void onConversionDataSuccess(Map<String, Object> data) {
      if (data != null) {
         // requireNonNull throws here if the holder has no store, before any field is read or
         // saved.
         PreferenceStore store = this.holder.store;
         Objects.requireNonNull(store);

         boolean firstLaunch;
         try {
            // A missing key becomes the text "null", and parseBoolean treats anything other than a
            // case-insensitive "true" as false, so an absent or malformed flag is saved as false.
            firstLaunch = Boolean.parseBoolean(String.valueOf(data.get("is_first_launch")));
         } catch (Exception e) {
            firstLaunch = false;
         }

         // Absent keys are kept as the string "null" rather than dropped, because
         // String.valueOf(Object) turns a null value into that text.
         String status = String.valueOf(data.get("af_status"));
         String message = String.valueOf(data.get("af_message"));
         String installTime = String.valueOf(data.get("install_time"));
         String adGroup = String.valueOf(data.get("adgroup"));
         String adGroupId = String.valueOf(data.get("adgroup_id"));
         String campaign = String.valueOf(data.get("campaign"));
         String campaignId = String.valueOf(data.get("campaign_id"));
         String mediaSource = String.valueOf(data.get("media_source"));
         String siteId = String.valueOf(data.get("af_siteid"));
         Boolean firstLaunchValue = firstLaunch;
         if (firstLaunchValue == null) {
            StringBuilder missing = new StringBuilder();
            if (firstLaunchValue == null) {
               missing.append(" isFirstLaunch");
            }

            throw new IllegalStateException("Missing required properties:" + missing);
         } else {
            boolean isFirstLaunch = firstLaunchValue;
            JSONObject conversion = new JSONObject();

            try {
               conversion.put("af_status", status);
               conversion.put("af_message", message);
               conversion.put("install_time", installTime);
               conversion.put("adgroup", adGroup);
               conversion.put("adgroup_id", adGroupId);
               conversion.put("campaign", campaign);
               conversion.put("campaign_id", campaignId);
               conversion.put("media_source", mediaSource);
               conversion.put("af_siteid", siteId);
               conversion.put("is_first_launch", isFirstLaunch);
            } catch (JSONException e) {
               // If a put fails, the exception is reported, and the fields added before it are
               // still saved below.
               CrashReporter.recordException(e);
            }

            // Each successful callback replaces the previously saved conversion string.
            store.putString("af_conversion", conversion.toString());
         }
      }
   }

   @Override
   public final void onConversionDataFail(String error) {
   }
}
