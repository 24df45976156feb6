/*
 * Maps the protobuf integers 0 to 6 to named constants, with the same adapter and lookup pattern
 * as an ordinary Wire enum. Numbers outside that range give null from fromValue, and UNSUPPORTED
 * (0) is the adapter's default constant.
 */
package io.privonor.wave.api.shared.advanced_bidding.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

@Suppress("DEPRECATION")
enum class AdvancedBidding(
  override val `value`: Int,
) : WireEnum {
  UNSUPPORTED(0),
  NONE(1),
  /**
   * This numbering does not match the Name enum: PRIVONOR is 2 here but 1 there, so values must
   * not be converted between the two enums by number.
   */
  PRIVONOR(2),
  MINTEGRAL(3),
  VUNGLE(4),
  META(5),
  PANGLE(6),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AdvancedBidding> = object : EnumAdapter<AdvancedBidding>(
      AdvancedBidding::class,
      Syntax.PROTO_2,
      UNSUPPORTED
    ) {
      override fun fromValue(`value`: Int): AdvancedBidding? = AdvancedBidding.fromValue(value)
    }

    @JvmStatic
    fun fromValue(`value`: Int): AdvancedBidding? = when (value) {
      0 -> UNSUPPORTED
      1 -> NONE
      2 -> PRIVONOR
      3 -> MINTEGRAL
      4 -> VUNGLE
      5 -> META
      6 -> PANGLE
      else -> null
    }
  }
}
