/*
 * Maps wire numbers 1 to 3 onto feed constants for protobuf use; unlike the enums that delegate,
 * ADAPTER here carries its own copy of the number table.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class FeedType(override val value: Int) : WireEnum {
    MUSIC_SERVICE(1),
    BROADCAST(2),
    PODCAST(3);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<FeedType> = object : EnumAdapter<FeedType>(
            FeedType::class,
            Syntax.PROTO_2,
            null
        ) {
            // Must match fromValue below case for case, or decoding through ADAPTER and direct
            // lookups would disagree.
            override fun fromValue(value: Int): FeedType? = when (value) {
                1 -> MUSIC_SERVICE
                2 -> BROADCAST
                3 -> PODCAST
                else -> null
            }
        }

        @JvmStatic
        fun fromValue(value: Int): FeedType? = when (value) {
            1 -> MUSIC_SERVICE
            2 -> BROADCAST
            3 -> PODCAST
            else -> null
        }
    }
}
