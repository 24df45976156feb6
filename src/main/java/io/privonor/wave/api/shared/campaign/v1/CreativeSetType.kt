/*
 * Lists the creative set kinds with their proto2 numbers and maps numbers back to constants for
 * the Wire adapter.
 */
package io.privonor.wave.api.shared.campaign.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class CreativeSetType(
    override val value: Int
) : WireEnum {
    UNSUPPORTED(0),

    VIDEO(1),

    PLAYABLE(2),

    BANNER(3)
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<CreativeSetType> = object : EnumAdapter<CreativeSetType>(CreativeSetType::class, Syntax.PROTO_2, UNSUPPORTED) {
            override fun fromValue(value: Int): CreativeSetType? = CreativeSetType.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): CreativeSetType? = when (value) {
            0 -> UNSUPPORTED
            1 -> VIDEO
            2 -> PLAYABLE
            3 -> BANNER
            else -> null
        }
    }
}
