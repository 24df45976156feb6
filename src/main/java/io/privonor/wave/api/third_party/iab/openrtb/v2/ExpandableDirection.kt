/*
 * Maps wire numbers 1 to 5 onto direction constants for protobuf encoding and decoding; ADAPTER
 * forwards its number lookup to fromValue, so the when block there is the one table to extend.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class ExpandableDirection(override val value: Int) : WireEnum {
    LEFT(1),
    RIGHT(2),
    UP(3),
    DOWN(4),
    EXPANDABLE_FULLSCREEN(5);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ExpandableDirection> = object : EnumAdapter<ExpandableDirection>(
            ExpandableDirection::class,
            Syntax.PROTO_2,
            null
        ) {
            override fun fromValue(value: Int): ExpandableDirection? = ExpandableDirection.fromValue(value)
        }

        /**
         * Numbers outside 1 to 5 give null; for example, 6 matches no constant.
         */
        @JvmStatic
        fun fromValue(value: Int): ExpandableDirection? = when (value) {
            1 -> LEFT
            2 -> RIGHT
            3 -> UP
            4 -> DOWN
            5 -> EXPANDABLE_FULLSCREEN
            else -> null
        }
    }
}
