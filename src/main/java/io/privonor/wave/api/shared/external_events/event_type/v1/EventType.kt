/*
 * Maps the proto2 enum numbers 1 and 2 to EventType constants and back. ADAPTER reads and writes
 * those numbers through Wire and hands decoding to fromValue.
 */
package io.privonor.wave.api.shared.external_events.event_type.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class EventType(
    override val `value`: Int,
) : WireEnum {
    IMPRESSION(1),
    CLICK(2),
    ;

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<EventType> = object :
                EnumAdapter<EventType>(EventType::class, Syntax.PROTO_2, null) {
            override fun fromValue(`value`: Int): EventType? = EventType.fromValue(value)
        }

        /**
         * Returns null for any number other than 1 or 2, such as 0 or 3, instead of throwing.
         */
        @JvmStatic
        public fun fromValue(`value`: Int): EventType? = when (value) {
            1 -> EventType.IMPRESSION
            2 -> EventType.CLICK
            else -> null
        }
    }
}
