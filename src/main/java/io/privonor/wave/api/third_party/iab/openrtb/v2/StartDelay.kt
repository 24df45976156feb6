package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireEnum

/**
 * If the ad will be placed in a video stream then this parameter defines the delay in seconds
 * from the start of the stream. The placement type may be prescriptive of the storyboard position
 * such as a pre-roll. Some ad types may also allow for a more specific definition of the delay.
 */
enum class StartDelay(
  override val `value`: Int
) : WireEnum {
  /**
   * Pre-roll, zero seconds or greater.
   */
  PRE_ROLL(0),

  /**
   * Generic Mid-roll.
   */
  GENERIC_MID_ROLL(-1),

  /**
   * Generic Post-roll.
   */
  GENERIC_POST_ROLL(-2),
  /**
   * Negative values mark generic mid and post positions; a positive delay in seconds has no
   * constant here, so it maps to null.
   */
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<StartDelay> = object : EnumAdapter<StartDelay>(
      StartDelay::class, 
      PROTO_2, 
      PRE_ROLL
    ) {
      // Numbers outside 0, -1 and -2 return null, and the adapter treats them as unknown.
      override fun fromValue(`value`: Int): StartDelay? = StartDelay.fromValue(value)
    }

    @JvmStatic
    fun fromValue(`value`: Int): StartDelay? = when (value) {
      0 -> PRE_ROLL
      -1 -> GENERIC_MID_ROLL
      -2 -> GENERIC_POST_ROLL
      else -> null
    }
  }
}
