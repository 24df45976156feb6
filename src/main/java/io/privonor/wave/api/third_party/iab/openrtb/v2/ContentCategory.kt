/*
 * Protobuf enum with a single constant, UNDEFINED at 0, which is also the adapter's identity
 * value.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class ContentCategory(override val value: Int) : WireEnum {
  UNDEFINED(0);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ContentCategory> = object : EnumAdapter<ContentCategory>(
      ContentCategory::class,
      Syntax.PROTO_2,
      UNDEFINED
    ) {
      override fun fromValue(value: Int): ContentCategory? = ContentCategory.fromValue(value)
    }

    /**
     * Only 0 resolves. Every other number, for example 1, returns null, so the adapter cannot map
     * it to a constant.
     */
    @JvmStatic
    fun fromValue(value: Int): ContentCategory? = when (value) {
      0 -> UNDEFINED
      else -> null
    }
  }
}
