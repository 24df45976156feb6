/*
 * Maps the protobuf integers 0 to 9 to named constants. The adapter turns these constants into
 * wire numbers and back, and fromValue gives null for any number outside that range. UNKNOWN (0)
 * is the constant handed to the adapter as its default.
 */
package io.privonor.wave.api.shared.adapter.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

@Suppress("DEPRECATION")
enum class Name(
  override val `value`: Int,
) : WireEnum {
  UNKNOWN(0),
  PRIVONOR(1),
  MINTEGRAL(2),
  KAYZEN(3),
  VUNGLE(4),
  META(5),
  PANGLE(6),
  VERVE(7),
  SMAATO(8),
  PERSONALY(9),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Name> = object : EnumAdapter<Name>(
      Name::class,
      Syntax.PROTO_2,
      UNKNOWN
    ) {
      // The adapter defers to the companion lookup, so the numbering is written down only once.
      override fun fromValue(`value`: Int): Name? = Name.fromValue(value)
    }

    @JvmStatic
    fun fromValue(`value`: Int): Name? = when (value) {
      0 -> UNKNOWN
      1 -> PRIVONOR
      2 -> MINTEGRAL
      3 -> KAYZEN
      4 -> VUNGLE
      5 -> META
      6 -> PANGLE
      7 -> VERVE
      8 -> SMAATO
      9 -> PERSONALY
      else -> null
    }
  }
}
