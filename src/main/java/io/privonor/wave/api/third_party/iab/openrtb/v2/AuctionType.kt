/*
 * Pairs the three auction kinds with the wire numbers 1 to 3 and exposes a proto2 Wire EnumAdapter
 * for them.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class AuctionType(override val value: Int) : WireEnum {
    FIRST_PRICE(1),
    SECOND_PRICE(2),
    FIXED_PRICE(3);

    companion object {

        @JvmField
        val ADAPTER: ProtoAdapter<AuctionType> = object : EnumAdapter<AuctionType>(
            AuctionType::class,
            Syntax.PROTO_2,
            null
        ) {
            override fun fromValue(value: Int): AuctionType? = AuctionType.fromValue(value)
        }

        @JvmStatic
        fun fromValue(i: Int): AuctionType? {
            return when (i) {
                1 -> FIRST_PRICE
                2 -> SECOND_PRICE
                3 -> FIXED_PRICE
                else -> null
            }
        }
    }
}
