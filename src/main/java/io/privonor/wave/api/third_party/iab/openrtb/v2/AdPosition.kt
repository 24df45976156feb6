/*
 * Maps the wire numbers 0 through 7 to AdPosition constants for a proto2 Wire EnumAdapter.
 * Decoding runs from ADAPTER.fromValue to fromValue to findByValue, and encoding uses each
 * constant's value.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class AdPosition(override val value: Int) : WireEnum {
    UNKNOWN(0),
    ABOVE_THE_FOLD(1),
    DEPRECATED_LIKELY_BELOW_THE_FOLD(2),
    BELOW_THE_FOLD(3),
    HEADER(4),
    FOOTER(5),
    SIDEBAR(6),
    AD_POSITION_FULLSCREEN(7);

    companion object {

        /**
         * Unlike the enums here that have no zero entry, this adapter is given UNKNOWN, the
         * constant whose value is 0, as its identity value instead of null.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<AdPosition> = object : EnumAdapter<AdPosition>(
            AdPosition::class,
            Syntax.PROTO_2,
            UNKNOWN
        ) {
            override fun fromValue(value: Int): AdPosition? = AdPosition.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): AdPosition? = findByValue(value)

        /**
         * Any number below 0 or above 7 yields null; for example, 2 still maps to
         * DEPRECATED_LIKELY_BELOW_THE_FOLD.
         */
        fun findByValue(i: Int): AdPosition? {
            return when (i) {
                0 -> UNKNOWN
                1 -> ABOVE_THE_FOLD
                2 -> DEPRECATED_LIKELY_BELOW_THE_FOLD
                3 -> BELOW_THE_FOLD
                4 -> HEADER
                5 -> FOOTER
                6 -> SIDEBAR
                7 -> AD_POSITION_FULLSCREEN
                else -> null
            }
        }
    }
}
