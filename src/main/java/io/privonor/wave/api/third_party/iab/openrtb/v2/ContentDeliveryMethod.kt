/*
 * Maps content delivery methods (streaming, progressive and download) to protobuf wire numbers 1
 * to 3. ADAPTER uses fromValue to turn decoded numbers back into constants.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class ContentDeliveryMethod(override val value: Int) : WireEnum {
  STREAMING(1),
  PROGRESSIVE(2),
  DOWNLOAD(3);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ContentDeliveryMethod> = object : EnumAdapter<ContentDeliveryMethod>(
      ContentDeliveryMethod::class,
      Syntax.PROTO_2,
      null
    ) {
      // Delegates to the companion's fromValue, so the adapter and direct callers share one
      // number-to-constant table.
      override fun fromValue(value: Int): ContentDeliveryMethod? =
          ContentDeliveryMethod.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): ContentDeliveryMethod? = when (value) {
      1 -> STREAMING
      2 -> PROGRESSIVE
      3 -> DOWNLOAD
      else -> null
    }
  }
}
