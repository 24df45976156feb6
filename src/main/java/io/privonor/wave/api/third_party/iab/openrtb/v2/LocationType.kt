/*
 * Maps wire numbers 1 to 3 onto location type constants for protobuf use; ADAPTER keeps its own
 * copy of this table instead of calling fromValue.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class LocationType(override val value: Int) : WireEnum {
    GPS_LOCATION(1),
    IP(2),
    USER_PROVIDED(3);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<LocationType> = object : EnumAdapter<LocationType>(
            LocationType::class,
            Syntax.PROTO_2,
            null
        ) {
            // Keep in step with fromValue below: a number added in only one place would decode
            // differently from a direct lookup.
            override fun fromValue(value: Int): LocationType? = when (value) {
                1 -> GPS_LOCATION
                2 -> IP
                3 -> USER_PROVIDED
                else -> null
            }
        }

        @JvmStatic
        fun fromValue(value: Int): LocationType? = when (value) {
            1 -> GPS_LOCATION
            2 -> IP
            3 -> USER_PROVIDED
            else -> null
        }
    }
}
