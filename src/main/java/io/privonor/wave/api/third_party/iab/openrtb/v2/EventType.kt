/*
 * Maps wire numbers 1 to 4 onto event constants and back, so protobuf fields of this type can be
 * encoded and decoded through ADAPTER, whose number lookup delegates to fromValue.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class EventType(override val value: Int) : WireEnum {
    IMPRESSION(1),
    VIEWABLE_MRC_50(2),
    VIEWABLE_MRC_100(3),
    VIEWABLE_VIDEO_50(4);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<EventType> = object : EnumAdapter<EventType>(
            EventType::class,
            Syntax.PROTO_2,
            null
        ) {
            override fun fromValue(value: Int): EventType? = EventType.fromValue(value)
        }

        /**
         * Any number outside 1 to 4, such as 0 or 5, yields null, meaning no constant matches it.
         */
        @JvmStatic
        fun fromValue(value: Int): EventType? = when (value) {
            1 -> IMPRESSION
            2 -> VIEWABLE_MRC_50
            3 -> VIEWABLE_MRC_100
            4 -> VIEWABLE_VIDEO_50
            else -> null
        }
    }
}
