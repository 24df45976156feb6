/*
 * Maps companion-ad kinds to and from their protobuf wire numbers. ADAPTER encodes a constant by
 * its value and decodes by delegating to fromValue, so the constructor numbers and the when
 * branches must stay in step.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class CompanionType(override val value: Int) : WireEnum {
  STATIC(1),
  HTML(2),
  COMPANION_IFRAME(3);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CompanionType> = object : EnumAdapter<CompanionType>(
      CompanionType::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(value: Int): CompanionType? = CompanionType.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): CompanionType? = when (value) {
      1 -> STATIC
      2 -> HTML
      3 -> COMPANION_IFRAME
      else -> null
    }
  }
}
