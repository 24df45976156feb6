/*
 * Converts content production quality between protobuf numbers 0 to 3 and enum constants; ADAPTER
 * encodes value and decodes through fromValue.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Content production quality.
 */
enum class ProductionQuality(override val value: Int) : WireEnum {
    QUALITY_UNKNOWN(0),

    PROFESSIONAL(1),

    PROSUMER(2),

    USER_GENERATED(3);

    companion object {
        /**
         * QUALITY_UNKNOWN is the identity value because it holds number 0.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<ProductionQuality> = object : EnumAdapter<ProductionQuality>(
            ProductionQuality::class,
            Syntax.PROTO_2,
            QUALITY_UNKNOWN
        ) {
            override fun fromValue(value: Int): ProductionQuality? = ProductionQuality.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): ProductionQuality? = when (value) {
            0 -> QUALITY_UNKNOWN
            1 -> PROFESSIONAL
            2 -> PROSUMER
            3 -> USER_GENERATED
            else -> null
        }
    }
}
