package io.privonor.wave

import io.privonor.wave.sdk.adapter.MetaAdapterInfo
import io.privonor.wave.sdk.adapter.PangleAdapterInfo
import io.privonor.wave.sdk.adapter.VungleAdapterInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SdkModelTest {

    /** A cached VAST ad read back keeps its click-tracking URLs (they were written and read under different keys). */
    @Test
    fun vastModelRoundTripKeepsClickTrackings() {
        val model = VastModel(videoClicks = VideoClicks("https://click", listOf("https://t1", "https://t2")))
        val restored = VastModel.serializer.fromJson(model.toJsonObject())
        assertEquals(listOf("https://t1", "https://t2"), restored.videoClicks?.clickTrackings)
    }

    /** registerAdapter keeps only valid infos: Meta carries no settings and must register, a blank Vungle or Pangle id must not. */
    @Test
    fun adapterInfosValidity() {
        assertTrue(MetaAdapterInfo().isValid)
        assertFalse(VungleAdapterInfo("").isValid)
        assertEquals(MetaAdapterInfo().hashCode(), MetaAdapterInfo().hashCode())
        assertFalse(PangleAdapterInfo(" ").isValid)
    }
}
