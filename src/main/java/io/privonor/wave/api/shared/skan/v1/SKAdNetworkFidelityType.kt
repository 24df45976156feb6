/*
 * Converts the two SKAdNetwork fidelity codes, 0 and 1, to enum constants and back, and supplies
 * the proto2 adapter that reads and writes them by that integer.
 */
package io.privonor.wave.api.shared.skan.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class SKAdNetworkFidelityType(
    override val `value`: Int,
) : WireEnum {
  VIEW_THROUGH_ADS(0),
  STOREKIT_RENDERED_ADS(1),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SKAdNetworkFidelityType> = object :
        EnumAdapter<SKAdNetworkFidelityType>(
      SKAdNetworkFidelityType::class, 
      Syntax.PROTO_2, 
      VIEW_THROUGH_ADS
    ) {
      override fun fromValue(`value`: Int): SKAdNetworkFidelityType? = SKAdNetworkFidelityType.fromValue(value)
    }

    /**
     * Any value other than 0 or 1 yields null, and ADAPTER's fromValue delegates here, so both
     * lookups agree.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): SKAdNetworkFidelityType? = when (value) {
      0 -> VIEW_THROUGH_ADS
      1 -> STOREKIT_RENDERED_ADS
      else -> null
    }
  }
}
