/*
 * Maps the wire numbers 1 through 7 to APIFramework constants and back. It also supplies a proto2
 * Wire EnumAdapter that encodes each constant by its value and decodes through the companion's
 * findByValue.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class APIFramework(override val value: Int) : WireEnum {
    VPAID_1(1),
    VPAID_2(2),
    MRAID_1(3),
    ORMMA(4),
    MRAID_2(5),
    MRAID_3(6),
    OMID_1(7);

    companion object {

        @JvmField
        val ADAPTER: ProtoAdapter<APIFramework> = object : EnumAdapter<APIFramework>(
            APIFramework::class,
            Syntax.PROTO_2,
            null
        ) {
            // Delegates to the companion lookup, so a number outside 1..7 comes back as null
            // rather than as a constant.
            override fun fromValue(value: Int): APIFramework? = APIFramework.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): APIFramework? = findByValue(value)

        /**
         * No constant has the value 0, so findByValue(0) returns null just like 8 or -1.
         */
        fun findByValue(i: Int): APIFramework? {
            return when (i) {
                1 -> VPAID_1
                2 -> VPAID_2
                3 -> MRAID_1
                4 -> ORMMA
                5 -> MRAID_2
                6 -> MRAID_3
                7 -> OMID_1
                else -> null
            }
        }
    }
}
