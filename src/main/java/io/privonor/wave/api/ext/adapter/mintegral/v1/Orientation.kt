/*
 * Enumerates the three orientation codes for the message's field 2 and gives Wire an adapter that
 * maps wire integers to constants.
 */
package io.privonor.wave.api.ext.adapter.mintegral.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class Orientation(
  override val value: Int,
) : WireEnum {
  PORTRAIT(1),

  LANDSCAPE(2),

  UNKNOWN(3);

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Orientation> = object :
        EnumAdapter<Orientation>(
      Orientation::class, 
      Syntax.PROTO_2,
      null  
    ) {
      override fun fromValue(value: Int): Orientation? = Orientation.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(value: Int): Orientation? = when(value) {
      1 -> PORTRAIT
      2 -> LANDSCAPE
      3 -> UNKNOWN
      else -> null
    }
  }
}
