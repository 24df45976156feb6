/*
 * Tests the SCAR path for Google Mobile Ads. It checks that AdRequestFactory builds a request
 * carrying the ad string, the request agent from AdConfig and a query_info_type extra for
 * AdMobAdapter. It checks that a rewarded loader run through RewardedLoader keeps its first load
 * callback across a later load, and reports a failure to the handler as a GMA AD_NOT_LOADED_ERROR.
 * It also checks that ScarAdapter places a banner in a container as an AdView of the requested
 * size. Errors go to a handler that only appends them to a list, which the assertions read.
 */
package taldetec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.RelativeLayout;
import app.ads2.AdRequestFactory;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.unity3d.scar.adapter.common.GMAEvent;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import scar.ads.ErrorHandler;
import scar.ads.ScarError;
import placement.PlacementRequest;
import talnenor.RewardedLoader;
import talnenor.ScarAdapter;

@RunWith(RobolectricTestRunner.class)
public class ScarLoadersTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final AdRequestFactory factory = new AdRequestFactory(new ib.AdConfig("g1"));
    /**
     * unit-1 comes back as the banner's ad unit id, and video must appear in the failure
     * description.
     */
    private final PlacementRequest ad = new PlacementRequest("video", "q1", "unit-1", "ad-string");
    private final List<ScarError> errors = new ArrayList<>();
    /**
     * Appends each reported error, so the assertions read them in the order they came.
     */
    private final ErrorHandler<ScarError> handler = errors::add;

    @Test
    public void requestCarriesAgentExtrasAndAdString() {
        AdRequest request = factory.buildRequestWithAdString("s");
        assertEquals("s", request.getAdString());
        // The expected agent comes from a second AdConfig built with the same id, g1.
        assertEquals(new ib.AdConfig("g1").requestAgent, request.getRequestAgent());
        assertEquals("requester_type_5", request.getNetworkExtrasBundle(AdMobAdapter.class).getString("query_info_type"));
    }

    @Test
    public void rewardedLoaderKeepsItsListenerAndReportsFailures() {
        RewardedAdLoader loader = new RewardedAdLoader(context, factory, ad, handler, null);
        RewardedLoader runnable = new RewardedLoader(loader);
        // Runs the loader task on the test thread, then idles the main looper so any callback
        // posted there has been delivered.
        runnable.run();
        ShadowLooper.idleMainLooper();
        assertTrue(loader.callback.a instanceof RewardedLoader.RewardedLoadCallback);
        Object first = loader.callback.a;
        // A second load, here with null, must leave in place the object the first run set.
        loader.load(null);
        assertSame(first, loader.callback.a);

        // One failure gives exactly one error, with domain GMA, category AD_NOT_LOADED_ERROR and a
        // description naming the placement type.
        loader.onFailure();
        assertEquals(1, errors.size());
        assertEquals(GMAEvent.AD_NOT_LOADED_ERROR, errors.get(0).getErrorCategory());
        assertEquals("GMA", errors.get(0).getDomain());
        assertTrue(errors.get(0).getDescription().contains("video"));
    }

    @Test
    public void presenterShowsABannerAsASizedAdViewInTheContainer() {
        RelativeLayout container = new RelativeLayout(context);
        // The looper is idled afterwards so a view added from a posted task is already in the
        // container when it is read.
        new ScarAdapter(handler, "g1").showBanner(context, container, ad, 320, 50, null);
        ShadowLooper.idleMainLooper();
        AdView view = (AdView) container.getChildAt(0);
        assertEquals("unit-1", view.getAdUnitId());
        assertEquals(320, view.getAdSize().getWidth());
        assertEquals(50, view.getAdSize().getHeight());
    }
}
