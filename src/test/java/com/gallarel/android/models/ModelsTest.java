/*
 * Exercises the JSON factories and parcel round trips of the ad, account and offerwall models.
 * Each test builds a model from a literal JSON object and checks how absent or null keys come back
 * as zero, false or null. Where a model is Parcelable, it is written into an Android Parcel, read
 * back through the generated CREATOR and compared by equality.
 */
package com.gallarel.android.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModelsTest {
    @Test
    public void adConfigParsesJsonAndItsSourcesSurviveAParcel() throws Exception {
        // The first ad info has a JSON null ecpm, and the config leaves out the expired-period and
        // data keys; the assertions below show these read back as 0.0, 0 and null.
        AdConfig config = AdConfig.fromJson(new JSONObject("{\"placement\":\"home\",\"format\":\"rewarded\","
            + "\"ad_infos\":[{\"platform\":\"pangle\",\"unit_id\":\"u1\",\"ecpm\":null},"
            + "{\"platform\":\"unity\",\"unit_id\":\"u2\",\"ecpm\":2.5}],\"timeout_in_millis\":3000}"));
        assertEquals("home", config.getPlacement());
        assertEquals(3000, config.getTimeoutInMillis());
        assertEquals(0, config.getExpiredPeriodInMillis());
        assertNull(config.getData());
        assertEquals(0.0, config.getAdInfos().get(0).getEcpm(), 0);
        AdInfo info = config.getAdInfos().get(1);

        Parcel parcel = Parcel.obtain();
        info.writeToParcel(parcel, 0);
        // Writing leaves the parcel's position at the end of the data, so it is rewound to 0;
        // without this, createFromParcel would read nothing that was written.
        parcel.setDataPosition(0);
        assertEquals(info, AutoValue_AdInfo.CREATOR.createFromParcel(parcel));
        parcel.recycle();
    }

    @Test
    public void accountProfileAndAccountResultReadTheirKeys() throws Exception {
        // is_admin is absent and gender is JSON null, so isAdmin reads as false and getGender as
        // null.
        AccountProfile profile = AccountProfile.fromJson(new JSONObject("{\"country_code\":\"US\",\"gender\":null}"));
        assertEquals(false, profile.isAdmin());
        assertEquals("US", profile.getCountryCode());
        assertNull(profile.getGender());
        // The id comes from the nested account object, while the token sits at the top level.
        CreateAccountResult result = CreateAccountResult.fromJson(new JSONObject("{\"token\":\"t\",\"account\":{\"id\":42}}"));
        assertEquals(42L, result.getId());
        assertEquals("t", result.getToken());
        // One key has a JSON null extra and the other a string, so both the null case and the
        // value case of getExtra are covered.
        OfferWallInfo walls = OfferWallInfo.fromJson(new JSONObject(
            "{\"offerwall_keys\":[{\"platform\":\"adfly\",\"key\":\"k\",\"extra\":null},{\"platform\":\"youmi\",\"key\":\"y\",\"extra\":\"e\"}]}"));
        assertEquals(2, walls.getOfferWallKeys().size());
        assertNull(walls.getOfferWallKeys().get(0).getExtra());
        assertEquals("e", walls.getOfferWallKeys().get(1).getExtra());
    }

    @Test
    public void commonConfigBuilderNamesMissingValuesAndParcels() {
        // The generated builder's fields are set directly, with colorPrimaryDark left unset, so
        // build() must reject it with a message that names only that property.
        $AutoValue_CommonConfig.Builder b = new $AutoValue_CommonConfig.Builder();
        b.apiHeaderPrefix = "X";
        b.packageName = "p";
        b.adAppId = 1;
        b.apiRootStaging = b.apiRootProduction = b.adRootStaging = b.adRootProduction = "http://127.0.0.1/";
        b.pushRootStaging = b.pushRootProduction = b.webRootStaging = b.webRootProduction = "http://127.0.0.1/";
        b.googleSignInServerClientId = "id";
        b.notificationGroupId = "g";
        b.notificationChannelId = "c";
        b.notificationSmallIcon = 2;
        b.colorPrimary = 3;
        try {
            b.build();
            // Reached only if build() accepted the incomplete builder, which turns that into a
            // test failure.
            throw new AssertionError();
        } catch (IllegalStateException e) {
            assertEquals("Missing required properties: colorPrimaryDark", e.getMessage());
        }
        b.colorPrimaryDark = 4;
        CommonConfig config = b.build();
        Parcel parcel = Parcel.obtain();
        config.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertEquals(config, AutoValue_CommonConfig.CREATOR.createFromParcel(parcel));
        parcel.recycle();
    }
}
