package app.adconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.gallarel.android.models.AdConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A fetched config is kept per placement and read back as the loaders see it. */
@RunWith(RobolectricTestRunner.class)
public class AdConfigStoreTest {
    @Test
    public void savedConfigIsReadBackAndBadJsonGivesNone() {
        Application app = RuntimeEnvironment.getApplication();
        AdConfigStore store = new AdConfigStore(app);
        store.setAdConfig("home", "{\"placement\":\"home\",\"format\":\"banner_ad\",\"timeout_in_millis\":3000,"
                + "\"ad_infos\":[{\"platform\":\"pangle\",\"unit_id\":\"p1\",\"ecpm\":1.5}],\"data\":{\"poll_interval_seconds\":30}}");

        AdConfig config = new AdConfigStore(app).getAdConfig("home");
        assertEquals("banner_ad", config.getFormat());
        assertEquals(3000, config.getTimeoutInMillis());
        assertEquals("p1", config.getAdInfos().get(0).getUnitId());
        assertEquals(30, config.getData().optInt("poll_interval_seconds"));
        assertNull(store.getAdConfig("other"));
        store.setAdConfig("broken", "{");
        assertNull(store.getAdConfig("broken"));
    }
}
