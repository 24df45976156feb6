package io.privonor.wave

import android.os.SystemClock
import io.privonor.wave.sdk.adapter.MetaAdapterInfo
import io.privonor.wave.sdk.adapter.PangleAdapterInfo
import io.privonor.wave.sdk.adapter.VungleAdapterInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SdkModelTest {

    /** A cached VAST ad read back keeps its click-tracking URLs (they were written and read under different keys). */
    @Test
    fun vastModelRoundTripKeepsClickTrackings() {
        val model = VastModel(videoClicks = VideoClicks("https://click", listOf("https://t1", "https://t2")))
        val restored = VastModel.serializer.fromJson(model.toJsonObject())
        assertEquals(listOf("https://t1", "https://t2"), restored.videoClicks?.clickTrackings)
    }

    /**
     * A VAST ad whose elements lack optional attributes (a MediaFile's width, a Tracking's event) or hold an
     * element before their text is still parsed whole: the player gets its video, start tracker and impression.
     */
    @Test
    fun vastWithMissingAttributesOrChildElementsParsesWhole() {
        val xml = """<VAST version="3.0"><Ad><InLine><Impression><x/>https://imp</Impression><Creatives>
            <Creative><Linear><TrackingEvents><Tracking>https://none</Tracking><Tracking event="start">https://start</Tracking></TrackingEvents>
            <MediaFiles><MediaFile type="video/mp4" height="480">https://clip.mp4</MediaFile></MediaFiles></Linear></Creative>
            <Creative><CompanionAds><Companion width="320" height="480"><StaticResource creativeType="image/png">https://end.png</StaticResource>
            <TrackingEvents><Tracking>https://none</Tracking></TrackingEvents></Companion></CompanionAds></Creative>
            </Creatives></InLine></Ad></VAST>"""
        val vast = VastParser(VideoFilePicker(RuntimeEnvironment.getApplication())).parse2(xml)
        assertEquals("https://clip.mp4", vast.pickedMediaFile?.value)
        assertEquals(listOf("https://start"), vast.trackingUrls["START"])
        assertEquals(listOf("https://imp"), vast.impressions)
    }

    /** registerAdapter keeps only valid infos: Meta carries no settings and must register, a blank Vungle or Pangle id must not. */
    @Test
    fun adapterInfosValidity() {
        assertTrue(MetaAdapterInfo().isValid)
        assertFalse(VungleAdapterInfo("").isValid)
        assertEquals(MetaAdapterInfo().hashCode(), MetaAdapterInfo().hashCode())
        assertFalse(PangleAdapterInfo(" ").isValid)
    }

    /** On an install where no cleanup has run yet, the cleanup deletes media cached more than a week ago. */
    @Test
    fun mediaCacheCleanupDeletesFilesOlderThanAWeek() {
        // The framework's clock (DateUtils' today) shows the same day as the app's, as on a device.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        PrivonorWaveSdk.sharedPrefs.remove("io.privonor.wave.MEDIA_CACHE_CHECKED_TIMESTAMP")
        val file = File.createTempFile("media", ".mp4")
        PrivonorWaveSdk.adRepository.markDownloadedFile(file.path)
        PrivonorWaveSdk.sharedPrefs.put(file.path, System.currentTimeMillis() - TimeUnit.DAYS.toMillis(8))
        PrivonorWaveSdk.adRepository.cleanupMediaCache()
        assertFalse(file.exists())
    }
}
