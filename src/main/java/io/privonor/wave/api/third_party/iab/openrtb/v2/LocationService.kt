/*
 * Maps wire numbers 1 to 4 onto location service constants for protobuf encoding and decoding,
 * with ADAPTER forwarding its number lookups to fromValue.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class LocationService(override val value: Int) : WireEnum {
    IP2LOCATION(1),
    NEUSTAR(2),
    MAXMIND(3),
    NETACUITY(4);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<LocationService> = object : EnumAdapter<LocationService>(
            LocationService::class,
            Syntax.PROTO_2,
            null
        ) {
            override fun fromValue(value: Int): LocationService? = LocationService.fromValue(value)
        }

        /**
         * Gives null for any number outside 1 to 4; for example, 9 finds no constant.
         */
        @JvmStatic
        fun fromValue(value: Int): LocationService? = when (value) {
            1 -> IP2LOCATION
            2 -> NEUSTAR
            3 -> MAXMIND
            4 -> NETACUITY
            else -> null
        }
    }
}
