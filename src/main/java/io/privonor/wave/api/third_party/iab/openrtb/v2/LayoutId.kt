/*
 * Maps wire numbers 1 to 7 onto layout constants for protobuf fields, with ADAPTER delegating
 * every lookup to fromValue, so one when block defines the whole numbering.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class LayoutId(override val value: Int) : WireEnum {
    CONTENT_WALL(1),
    APP_WALL(2),
    NEWS_FEED(3),
    CHAT_LIST(4),
    CAROUSEL(5),
    CONTENT_STREAM(6),
    GRID(7);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<LayoutId> = object : EnumAdapter<LayoutId>(
            LayoutId::class,
            Syntax.PROTO_2,
            null
        ) {
            override fun fromValue(value: Int): LayoutId? = LayoutId.fromValue(value)
        }

        /**
         * Returns null for 0, negatives and anything above 7, as no constant uses those numbers.
         */
        @JvmStatic
        fun fromValue(value: Int): LayoutId? = when (value) {
            1 -> CONTENT_WALL
            2 -> APP_WALL
            3 -> NEWS_FEED
            4 -> CHAT_LIST
            5 -> CAROUSEL
            6 -> CONTENT_STREAM
            7 -> GRID
            else -> null
        }
    }
}
