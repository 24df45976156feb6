/*
 * Converts SKAdNetwork fidelity types between protobuf numbers 0 and 1 and enum constants; ADAPTER
 * encodes value and decodes through fromValue.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class SKAdNetworkFidelityType(override val value: Int) : WireEnum {
    VIEW_THROUGH_ADS(0),

    STOREKIT_RENDERED_ADS(1);

    companion object {
        /**
         * VIEW_THROUGH_ADS holds number 0, so it is the identity value.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<SKAdNetworkFidelityType> = object : EnumAdapter<SKAdNetworkFidelityType>(
            SKAdNetworkFidelityType::class,
            Syntax.PROTO_2,
            VIEW_THROUGH_ADS
        ) {
            override fun fromValue(value: Int): SKAdNetworkFidelityType? = SKAdNetworkFidelityType.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): SKAdNetworkFidelityType? {
            return when (value) {
                0 -> VIEW_THROUGH_ADS
                1 -> STOREKIT_RENDERED_ADS
                else -> null
            }
        }
    }
}
