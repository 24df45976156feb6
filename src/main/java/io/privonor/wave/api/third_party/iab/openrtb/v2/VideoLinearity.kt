package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireEnum

/**
 * The video in the ad is either "linear" or "non-linear". In linear-video-use-model, the video
 * content has the full focus of the user experience. The audio and visuals of the ad are
 * considered as the main content. Examples of linear video include pre-, mid-, and
 * post-roll video ads running uninterrupted to the main content. In the case of non-linear
 * video use model, the video can run concurrently with other content. Examples of
 * non-linear ad placements include banner ads, buy bar options, or transparent overlays.
 * 
 * This is an attribute of the video, not of the `placement`. Thus, if an impression
 * has both instances, then it must be declared as separate impressions, one linear and one
 * non-linear.
 */
enum class VideoLinearity(
  override val `value`: Int
) : WireEnum {
  /**
   * Linear.
   */
  LINEAR(1),

  /**
   * Non-Linear (Overlay).
   */
  NON_LINEAR(2),
  /**
   * The constants start at 1 and no constant has value 0.
   */
  ;

  companion object {
    /**
     * Because no constant has value 0, the identity value passed to the adapter is null.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<VideoLinearity> = object : EnumAdapter<VideoLinearity>(
      VideoLinearity::class, 
      PROTO_2, 
      null
    ) {
      // Values other than 1 and 2 return null and decode as unknown.
      override fun fromValue(`value`: Int): VideoLinearity? = VideoLinearity.fromValue(value)
    }

    @JvmStatic
    fun fromValue(`value`: Int): VideoLinearity? = when (value) {
      1 -> LINEAR
      2 -> NON_LINEAR
      else -> null
    }
  }
}
