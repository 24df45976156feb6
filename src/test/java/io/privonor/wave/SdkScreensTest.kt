package io.privonor.wave

import org.robolectric.RuntimeEnvironment
import android.provider.Settings
import io.privonor.wave.ui.license.LicenseActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SdkScreensTest {

    @Before
    fun deviceHasAnAndroidId() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
    }

    @Test
    fun licencePageLoadsTheLicenceList() {
        val activity = Robolectric.buildActivity(LicenseActivity::class.java).setup().get()
        assertEquals(
            BuildConfig.LEGAL_BASE_URL + "/wave/sdkvendor-android-library-licenses.html",
            shadowOf(activity.activityLicenseBinding.webView).lastLoadedUrl,
        )
    }

    @Test
    fun infoSheetSystemInfoOpensLicencePage() {
        val activity = Robolectric.buildActivity(PrivonorBottomSheetActivity::class.java).setup().get()
        activity.bindBottomSheetViews()
        activity.bottomSheetBinding.systemInfoButton.performClick()
        assertEquals(LicenseActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
