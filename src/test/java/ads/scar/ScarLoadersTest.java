/*
 * Drives two ScarAdapter instances that report errors into one shared list. The first shows an
 * interstitial with no query info stored; the second has a query info stored for the placement
 * before it shows a banner. The error count and the banner's container are checked after each
 * main-looper idle.
 */
package ads.scar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.scar.adapter.common.GMAEvent;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import scar.ads.ScarError;
import placement.PlacementRequest;

/** The query-info SCAR stack: a load without a query info is reported; with one, a banner fills its container. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScarLoadersTest {
    @Test
    public void missingQueryInfoIsReportedAndAQueriedBannerFillsItsContainer() {
        Application app = RuntimeEnvironment.getApplication();
        List<ScarError> errors = new ArrayList<>();
        PlacementRequest ad = new PlacementRequest("video", "r1", "unit-1", "ad-string");

        // Nothing is stored in this adapter's query info store, which is what produces the single
        // QUERY_NOT_FOUND_ERROR checked below.
        new ScarAdapter(errors::add).showInterstitial(app, ad, new ScarInterstitialAdHandler());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, errors.size());
        assertSame(GMAEvent.QUERY_NOT_FOUND_ERROR, errors.get(0).getErrorCategory());

        ScarAdapter adapter = new ScarAdapter(errors::add);
        // Stored under "video", the same key the request was built with, so the banner load finds
        // it.
        adapter.queryInfoStore.queryInfos.put("video", new QueryInfo("signals"));
        RelativeLayout container = new RelativeLayout(app);
        adapter.showBanner(app, container, ad, 320, 50, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, container.getChildCount());
        AdView view = (AdView) container.getChildAt(0);
        assertEquals("unit-1", view.getAdUnitId());
        assertEquals(320, view.getAdSize().getWidth());
        // The count is still 1, so the banner added no error to the shared list.
        assertTrue(errors.size() == 1);
    }
}
