/*
 * Maps the BannerAdType constants to the wire numbers 1 through 4 and supplies the proto2 Wire
 * EnumAdapter that reads and writes them by those numbers.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class BannerAdType(override val value: Int) : WireEnum {
    XHTML_TEXT_AD(1),
    XHTML_BANNER_AD(2),
    JAVASCRIPT_AD(3),
    IFRAME(4);

    companion object {

        @JvmField
        val ADAPTER: ProtoAdapter<BannerAdType> = object : EnumAdapter<BannerAdType>(
            BannerAdType::class,
            Syntax.PROTO_2,
            null
        ) {
            // Routes the adapter's lookup through the companion, so the when-table in findByValue
            // decides which numbers become constants; 5 returns null.
            override fun fromValue(value: Int): BannerAdType? = BannerAdType.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): BannerAdType? = findByValue(value)

        fun findByValue(i: Int): BannerAdType? {
            return when (i) {
                1 -> XHTML_TEXT_AD
                2 -> XHTML_BANNER_AD
                3 -> JAVASCRIPT_AD
                4 -> IFRAME
                else -> null
            }
        }
    }
}
