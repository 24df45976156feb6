/*
 * Offer wall backed by the Privonor SDK. load records the user profile and pushes it to the SDK if
 * the SDK is already initialised. openOfferWall stores the key and initialises the SDK, using the
 * stored timestamp as user id and the loaded profile if there is one. showOfferWall retries that
 * initialisation with the stored key when the SDK cannot show yet, and openUrl launches the SDK's
 * offer wall activity. Two helpers convert birthday and gender strings to SDK types.
 */
package offerwall.privonor;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallarel.android.models.OfferWallKey;

import app.events.AdImpressionTracker;
import app.offerwall.BaseOfferWall;
import app.profile.ProfileBase;
import crashreport.CrashReporter;
import preferences.store.TimestampStore;

import io.privonor.sdk.Privonor;
import io.privonor.sdk.PrivonorException;
import io.privonor.sdk.PrivonorGender;
import io.privonor.sdk.PrivonorNotInitializedException;
import io.privonor.sdk.PrivonorUserProfile;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class PrivonorOfferwall extends BaseOfferWall {

    public OfferWallKey offerWallKey;
    public ProfileBase userInfo = null;

    public PrivonorOfferwall(
            @NonNull TimestampStore settings,
            @NonNull AdImpressionTracker tracker,
            boolean adRevToBack
    ) {
        super("privonor", settings);
    }

    @Override
    public void load(@NonNull Context context, @NonNull ProfileBase profile) {
        // Stored before the initialised check, so a later openOfferWall can include the profile
        // even when the SDK is not initialised yet.
        userInfo = profile;

        if (!Privonor.isInitialized()) {
            return;
        }

        try {
            Privonor.setProfile(
                    context,
                    "",
                    toGender(profile.getGender()),
                    parseBirthday(profile.getBirthday())
            );
        } catch (PrivonorNotInitializedException e) {
            CrashReporter.recordException(e);
        }
    }

    @Override
    public void showOfferWall(@NonNull Activity activity) {
        // True when the activity is alive and the SDK is either uninitialised or cannot show; for
        // an initialised SDK that cannot show, openOfferWall only reassigns the key, since it
        // skips init once initialised.
        boolean needsInit = !activity.isDestroyed()
                && !(Privonor.isInitialized() && Privonor.canShowOfferwall(activity));

        if (needsInit && offerWallKey != null) {
            openOfferWall(activity, offerWallKey);
        }
    }

    @Override
    public boolean isReady(@NonNull Context context) {
        return Privonor.isInitialized() && Privonor.canShowOfferwall(context);
    }

    @Override
    public void openOfferWall(@NonNull Activity activity, @NonNull OfferWallKey offerWallKey) {
        this.offerWallKey = offerWallKey;
        // Init is skipped while the timestamp is 0 or less; a timestamp of 42 would become the
        // user id "42".
        if (settings.getTimestamp() > 0 && !Privonor.isInitialized()) {
            Privonor.Options options = new Privonor.Options()
                    .setUserId(String.valueOf(settings.getTimestamp()))
                    .setApplicationProcessName(android.app.Application.getProcessName());
            if (userInfo != null) {
                options.setUserProfile(new PrivonorUserProfile(
                        toGender(userInfo.getGender()),
                        parseBirthday(userInfo.getBirthday())
                ));
            }
            // Init failures arrive through PrivonorInitListener rather than as exceptions here.
            Privonor.init(activity, offerWallKey.getKey(), options, new PrivonorInitListener());
        }
    }

    @Override
    public void refresh() {
    }

    @Override
    public void release() {
    }

    @Override
    public void openUrl(@NonNull Activity activity, @NonNull String rewardData) {
        try {
            // A PrivonorException from fetching the intent is recorded and nothing is launched.
            activity.startActivity(Privonor.getOfferwallIntent(activity));
        } catch (PrivonorException e) {
            CrashReporter.recordException(e);
        }
    }

    @Nullable
    public Date parseBirthday(@Nullable String string) {
        Date date = null;
        if (string != null) {
            // Built on each call; for example "1990-04-12" parses to that date, while text that
            // fails to parse is recorded and yields null.
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            try {
                date = format.parse(string);
            } catch (ParseException e) {
                CrashReporter.recordException(e);
            }
        }
        return date;
    }

    @NonNull
    public PrivonorGender toGender(@Nullable String string) {
        PrivonorGender gender = PrivonorGender.UNKNOWN;
        if (string != null) {
            // Matching is exact and case-sensitive: "Male" or any other value maps to UNKNOWN, as
            // does null.
            switch (string) {
                case "male":
                    gender = PrivonorGender.MALE;
                    break;
                case "female":
                    gender = PrivonorGender.FEMALE;
                    break;
            }
        }
        return gender;
    }
}
