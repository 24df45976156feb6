/*
 * Maps the three context types (content, social and product) to protobuf wire numbers 1 to 3, with
 * ADAPTER decoding through fromValue.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class ContextType(override val value: Int) : WireEnum {
  CONTENT(1),
  SOCIAL(2),
  PRODUCT(3);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ContextType> = object : EnumAdapter<ContextType>(
      ContextType::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(value: Int): ContextType? = ContextType.fromValue(value)
    }

    /**
     * Zero and any number above 3 return null, so callers must handle a missing type.
     */
    @JvmStatic
    fun fromValue(value: Int): ContextType? = when (value) {
      1 -> CONTENT
      2 -> SOCIAL
      3 -> PRODUCT
      else -> null
    }
  }
}
