/*
 * Lists ad kinds by their integer wire codes and provides the proto2 Wire adapter that converts
 * between codes and constants.
 */
package io.privonor.wave.api.ext.adapter.pangle.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class AdType(
  override val value: Int,
) : WireEnum {
  BANNER(1),
  INTERSTITIAL(2),
  FEED(5),
  REWARD_VIDEO(7),
  FULLSCREEN_VIDEO(8);

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AdType> = object : EnumAdapter<AdType>(
      AdType::class, 
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(value: Int): AdType? = AdType.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): AdType? = when(value) {
      1 -> BANNER
      2 -> INTERSTITIAL
      5 -> FEED
      7 -> REWARD_VIDEO
      8 -> FULLSCREEN_VIDEO
      else -> null
    }
  }
}
