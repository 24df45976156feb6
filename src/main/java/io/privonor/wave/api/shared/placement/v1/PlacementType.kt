/*
 * Maps the proto2 enum numbers 1 to 3 to placement kinds. The adapter delegates to fromValue, and
 * a null result makes decoding fail with EnumConstantNotFoundException, which Placement's decoder
 * catches and keeps as an unknown field.
 */
package io.privonor.wave.api.shared.placement.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class PlacementType(
  override val `value`: Int,
) : WireEnum {
  VIDEO_INTERSTITIAL(1),
  /**
   * The placement expects a rewarded ad.
   */
  VIDEO_REWARDED(2),
  BANNER(3),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PlacementType> = object : EnumAdapter<PlacementType>(
      PlacementType::class, 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun fromValue(`value`: Int): PlacementType? = PlacementType.fromValue(`value`)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): PlacementType? = when (`value`) {
      1 -> VIDEO_INTERSTITIAL
      2 -> VIDEO_REWARDED
      3 -> BANNER
      else -> null
    }
  }
}
