/*
 * Maps the proto2 enum numbers 1, 2 and 3 to AdType constants and back. ADAPTER reads and writes
 * those numbers through Wire and hands decoding to fromValue.
 */
package io.privonor.wave.api.shared.external_events.ad_type.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class AdType(
    override val `value`: Int,
) : WireEnum {
    INTERSTITIAL(1),
    REWARDED(2),
    BANNER(3),
    ;

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<AdType> = object :
                EnumAdapter<AdType>(AdType::class, Syntax.PROTO_2, null) {
            override fun fromValue(`value`: Int): AdType? = AdType.fromValue(value)
        }

        /**
         * Returns null for any number other than 1, 2 or 3, such as 0 or 4, instead of throwing.
         */
        @JvmStatic
        public fun fromValue(`value`: Int): AdType? = when (value) {
            1 -> AdType.INTERSTITIAL
            2 -> AdType.REWARDED
            3 -> AdType.BANNER
            else -> null
        }
    }
}
