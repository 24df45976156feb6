/*
 * Maps network connection kinds to protobuf wire numbers 0 to 6, with ADAPTER decoding through
 * fromValue.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class ConnectionType(override val value: Int) : WireEnum {
  CONNECTION_UNKNOWN(0),
  ETHERNET(1),
  WIFI(2),
  CELL_UNKNOWN(3),
  CELL_2G(4),
  CELL_3G(5),
  CELL_4G(6);

  companion object {
    /**
     * Most enums in this package pass null as the adapter's identity value, but this one passes
     * CONNECTION_UNKNOWN, the constant numbered 0.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<ConnectionType> = object : EnumAdapter<ConnectionType>(
      ConnectionType::class,
      Syntax.PROTO_2,
      CONNECTION_UNKNOWN
    ) {
      override fun fromValue(value: Int): ConnectionType? = ConnectionType.fromValue(value)
    }

    /**
     * Any number outside 0 to 6, such as 7 or -1, returns null.
     */
    @JvmStatic
    fun fromValue(value: Int): ConnectionType? = when (value) {
      0 -> CONNECTION_UNKNOWN
      1 -> ETHERNET
      2 -> WIFI
      3 -> CELL_UNKNOWN
      4 -> CELL_2G
      5 -> CELL_3G
      6 -> CELL_4G
      else -> null
    }
  }
}
