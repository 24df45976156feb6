package cards.collectemall;

import androidx.fragment.app.Fragment;

import cards.collectemall.ui.MainActivity;

import com.gallarel.android.ui.web.WheelWebViewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import start.Start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherShowsTheHomeTabWebPageOfTheChosenServer() {
        Start.useLocalServer(RuntimeEnvironment.getApplication(), "127.0.0.1:8087");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        Fragment home = activity.getCurrentFragment();
        assertTrue(home instanceof WheelWebViewFragment);
        assertEquals("home", home.getTag());
        assertEquals("http://127.0.0.1:8087/activity-list",
                shadowOf(((WheelWebViewFragment) home).webView).getLastLoadedUrl());
    }
}
