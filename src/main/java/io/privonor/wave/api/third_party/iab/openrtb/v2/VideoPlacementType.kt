package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireEnum

/**
 * The `VideoPlacementType` parallels the `context` of the
 * `Site` or `App` objects, but is specific to the video
 * context, mainly to disambiguate `2` vs. `5`. While
 * there is some overlap between the values, they are intended to be
 * used independently to describe the type of context more specifically.
 */
enum class VideoPlacementType(
  override val `value`: Int
) : WireEnum {
  /**
   * Undefined.
   */
  UNDEFINED_VIDEO_PLACEMENT(0),

  /**
   * In-Stream - Played before, during or after the streaming video content that the consumer
   * has requested (e.g., Pre-roll, Mid-roll, Post-roll).
   */
  IN_STREAM_PLACEMENT(1),

  /**
   * In-Banner - Exists within a web banner that leverages the banner space to deliver a video
   * experience as opposed to another static or rich media format.  The format relies on the
   * web banner for its delivery.
   */
  IN_BANNER_PLACEMENT(2),

  /**
   * In-Article - Loads and plays dynamically between paragraphs of editorial content; existing
   * as a standalone branded message.
   */
  IN_ARTICLE_PLACEMENT(3),

  /**
   * In-Feed - Found in content, social, or product feeds.
   */
  IN_FEED_PLACEMENT(4),

  /**
   * Interstitial/Slider/Floating - Covers the entire or a portion of screen area, but is always
   * on screen. Note that a full-screen interstitial should use the `placement` value
   * in the `DisplayPlacementType`.
   */
  FLOATING_PLACEMENT(5),
  ;

  /**
   * UNDEFINED_VIDEO_PLACEMENT with value 0 serves as the adapter's identity value.
   */
  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<VideoPlacementType> = object : EnumAdapter<VideoPlacementType>(
      VideoPlacementType::class, 
      PROTO_2, 
      UNDEFINED_VIDEO_PLACEMENT
    ) {
      // Delegates to findByValue so the adapter and fromValue map numbers the same way.
      override fun fromValue(`value`: Int): VideoPlacementType? =
          VideoPlacementType.findByValue(value)
    }

    /**
     * JVM-static entry point with the same result as findByValue.
     */
    @JvmStatic
    fun fromValue(`value`: Int): VideoPlacementType? = findByValue(value)

    /**
     * Numbers outside 0 through 5 return null; a decoder treats them as unknown rather than
     * guessing a placement.
     */
    fun findByValue(`value`: Int): VideoPlacementType? = when (value) {
      0 -> UNDEFINED_VIDEO_PLACEMENT
      1 -> IN_STREAM_PLACEMENT
      2 -> IN_BANNER_PLACEMENT
      3 -> IN_ARTICLE_PLACEMENT
      4 -> IN_FEED_PLACEMENT
      5 -> FLOATING_PLACEMENT
      else -> null
    }
  }
}
