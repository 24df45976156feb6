package io.privonor.wave

import org.robolectric.RuntimeEnvironment
import android.os.Bundle
import android.provider.Settings
import io.privonor.wave.sdk.adapter.PrivonorAdaptersType
import io.privonor.wave.ui.license.LicenseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SdkScreensTest {

    private val previousHandler = Thread.getDefaultUncaughtExceptionHandler()

    @After
    fun restoreCrashHandler() = Thread.setDefaultUncaughtExceptionHandler(previousHandler)

    @Before
    fun deviceHasAnAndroidIdAndAppAnSdkHash() {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // The host app gives its SDK hash as manifest meta-data.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo.metaData =
            Bundle().apply { putString("io.privonor.wave.sdk.hash", "test-sdk-hash") }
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

    @Test
    fun declineInOptInChoicesStoresTheAnswer() {
        val activity = Robolectric.buildActivity(PrivonorBottomSheetActivity::class.java).setup().get()
        activity.bindBottomSheetViews()
        activity.bottomSheetBinding.aboutButton.performClick()
        ShadowLooper.idleMainLooper()
        PrivonorWaveSdk.eventQueue.optinChoicesLayoutBinding.declineButton.performClick()
        val prefs = PrivonorWaveSdk.sharedPrefs.prefs
        assertEquals(false, prefs.getBoolean("io.privonor.wave.USER_ANSWER_TO_DATA_PRIVACY", true))
        assertTrue(prefs.getBoolean("io.privonor.wave.DID_USER_ANSWER_TO_DATA_PRIVACY", false))
    }

    @Test
    fun optOutLinkOfTheChoicesPageShowsTheMessageWhoseOkDeclines() {
        val activity = Robolectric.buildActivity(PrivonorBottomSheetActivity::class.java).setup().get()
        activity.bindBottomSheetViews()
        activity.bottomSheetBinding.aboutButton.performClick()
        ShadowLooper.idleMainLooper()
        val view = PrivonorWaveSdk.eventQueue
        // What the page's opt-out link calls.
        OptOutJsInterface(view).onClickOptOut()
        ShadowLooper.idleMainLooper()
        val binding = view.optinChoicesLayoutBinding
        assertEquals(android.view.View.GONE, binding.choiceWebview.visibility)
        assertEquals(android.view.View.VISIBLE, binding.optOutMessageTextView.visibility)
        binding.optOutActionOk.performClick()
        val prefs = PrivonorWaveSdk.sharedPrefs.prefs
        assertEquals(false, prefs.getBoolean("io.privonor.wave.USER_ANSWER_TO_DATA_PRIVACY", true))
        assertTrue(prefs.getBoolean("io.privonor.wave.DID_USER_ANSWER_TO_DATA_PRIVACY", false))
    }

    @Test
    fun appStartStartsTheSdkWithAdapters() {
        // CollectEmAllApplication.createPlugins (AdPluginsImpl) ran when the app started.
        assertTrue(PrivonorWaveSdk.isInitialized)
        val registry = PrivonorWaveSdk.sessionInfo
        assertTrue(registry.adapterConfigs.containsKey(PrivonorAdaptersType.META) && registry.adapterConfigs.containsKey(PrivonorAdaptersType.VUNGLE))
        assertTrue(registry.isAdapterReady(PrivonorAdaptersType.META))
    }
}
