package io.privonor.wave.api.shared.orientation.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Screen orientation at the time of a click. Numbering starts at 1, as in the other enums here, so
 * 0 has no constant and decodes as unknown.
 */
public enum class Orientation(
  override val `value`: Int,
) : WireEnum {
  PORTRAIT(1),
  LANDSCAPE(2),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Orientation> = object : EnumAdapter<Orientation>(
      Orientation::class,
      Syntax.PROTO_2,
      null
    ) {
      public override fun fromValue(`value`: Int): Orientation? = Orientation.fromValue(`value`)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): Orientation? = when (`value`) {
      1 -> PORTRAIT
      2 -> LANDSCAPE
      else -> null
    }
  }
}
