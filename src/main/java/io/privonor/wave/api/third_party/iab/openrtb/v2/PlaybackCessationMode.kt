/*
 * Converts playback cessation modes between protobuf numbers 1 to 3 and enum constants for Wire's
 * proto2 encoding; ADAPTER delegates decoding to fromValue.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Playback cessation modes.
 */
enum class PlaybackCessationMode(override val value: Int) : WireEnum {
    COMPLETION_OR_USER(1),

    LEAVING_OR_USER(2),

    LEAVING_CONTINUES_OR_USER(3);

    companion object {
        /**
         * The identity is null because no constant holds number 0.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<PlaybackCessationMode> = object : EnumAdapter<PlaybackCessationMode>(
            PlaybackCessationMode::class,
            Syntax.PROTO_2,
            null
        ) {
            override fun fromValue(value: Int): PlaybackCessationMode? = PlaybackCessationMode.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): PlaybackCessationMode? = when (value) {
            1 -> COMPLETION_OR_USER
            2 -> LEAVING_OR_USER
            3 -> LEAVING_CONTINUES_OR_USER
            else -> null
        }
    }
}
