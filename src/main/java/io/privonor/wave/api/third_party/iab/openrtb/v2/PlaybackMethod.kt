/*
 * Converts playback methods between protobuf numbers 1 to 6 and enum constants; ADAPTER writes
 * value on encode and looks numbers up through fromValue on decode.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Playback methods.
 */
enum class PlaybackMethod(override val value: Int) : WireEnum {
    AUTO_PLAY_SOUND_ON(1),

    AUTO_PLAY_SOUND_OFF(2),

    CLICK_TO_PLAY(3),

    MOUSE_OVER(4),

    ENTER_SOUND_ON(5),

    ENTER_SOUND_OFF(6);

    companion object {
        /**
         * With no constant at 0, the adapter gets a null identity.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<PlaybackMethod> = object : EnumAdapter<PlaybackMethod>(
            PlaybackMethod::class,
            Syntax.PROTO_2,
            null
        ) {
            override fun fromValue(value: Int): PlaybackMethod? = PlaybackMethod.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): PlaybackMethod? = when (value) {
            1 -> AUTO_PLAY_SOUND_ON
            2 -> AUTO_PLAY_SOUND_OFF
            3 -> CLICK_TO_PLAY
            4 -> MOUSE_OVER
            5 -> ENTER_SOUND_ON
            6 -> ENTER_SOUND_OFF
            else -> null
        }
    }
}
