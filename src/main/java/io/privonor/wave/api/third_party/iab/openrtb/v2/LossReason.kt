/*
 * Maps bid loss reason codes to their protobuf wire numbers and back for Wire's proto2 encoding.
 * Each constant carries its number in value, which Wire writes when encoding. ADAPTER decodes a
 * number by calling the companion fromValue, so a code round-trips only if the constructor
 * argument and the matching when branch agree. Numbers sit in three bands, 0 to 10, 100 to 104 and
 * 200 to 214, and every number outside them decodes to null.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Bid loss reason codes.
 */
enum class LossReason(override val value: Int) : WireEnum {
    /**
     * BID_WON holds number 0, so it also serves as the adapter's identity value below.
     */
    BID_WON(0),

    INTERNAL_ERROR(1),

    IMP_EXPIRED(2),

    INVALID_BID(3),

    INVALID_DEAL_ID(4),

    INVALID_AUCTION_ID(5),

    INVALID_ADOMAIN(6),

    MISSING_MARKUP(7),

    MISSING_CREATIVE_ID(8),

    MISSING_PRICE(9),

    MISSING_MIN_CREATIVE_APPROVAL_DATA(10),

    /**
     * A new band starts at 100, so numbers 11 through 99 have no constant.
     */
    BID_BELOW_FLOOR(100),

    BID_BELOW_DEAL_FLOOR(101),

    LOST_HIGHER_BID(102),

    LOST_PMP_DEAL(103),

    SEAT_BLOCKED(104),

    /**
     * Another band starts at 200, so numbers 105 through 199 have no constant.
     */
    CREATIVE_REASON_UNKNOWN(200),

    CREATIVE_PENDING(201),

    CREATIVE_DISAPPROVED(202),

    CREATIVE_SIZE(203),

    CREATIVE_FORMAT(204),

    CREATIVE_ADVERTISER_EXCLUSION(205),

    CREATIVE_APP_EXCLUSION(206),

    CREATIVE_NOT_SECURE(207),

    CREATIVE_LANGUAGE_EXCLUSION(208),

    CREATIVE_CATEGORY_EXCLUSION(209),

    CREATIVE_ATTRIBUTE_EXCLUSION(210),

    CREATIVE_ADTYPE_EXCLUSION(211),

    CREATIVE_ANIMATION_LONG(212),

    CREATIVE_NOT_ALLOWED_PMP(213),

    CREATIVE_FILTERED_INVALID_SKADNETWORK(214);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<LossReason> = object : EnumAdapter<LossReason>(
            LossReason::class,
            Syntax.PROTO_2,
            BID_WON
        ) {
            override fun fromValue(value: Int): LossReason? = LossReason.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): LossReason? =
            when (value) {
                0 -> BID_WON
                1 -> INTERNAL_ERROR
                2 -> IMP_EXPIRED
                3 -> INVALID_BID
                4 -> INVALID_DEAL_ID
                5 -> INVALID_AUCTION_ID
                6 -> INVALID_ADOMAIN
                7 -> MISSING_MARKUP
                8 -> MISSING_CREATIVE_ID
                9 -> MISSING_PRICE
                10 -> MISSING_MIN_CREATIVE_APPROVAL_DATA
                100 -> BID_BELOW_FLOOR
                101 -> BID_BELOW_DEAL_FLOOR
                102 -> LOST_HIGHER_BID
                103 -> LOST_PMP_DEAL
                104 -> SEAT_BLOCKED
                200 -> CREATIVE_REASON_UNKNOWN
                201 -> CREATIVE_PENDING
                202 -> CREATIVE_DISAPPROVED
                203 -> CREATIVE_SIZE
                204 -> CREATIVE_FORMAT
                205 -> CREATIVE_ADVERTISER_EXCLUSION
                206 -> CREATIVE_APP_EXCLUSION
                207 -> CREATIVE_NOT_SECURE
                208 -> CREATIVE_LANGUAGE_EXCLUSION
                209 -> CREATIVE_CATEGORY_EXCLUSION
                210 -> CREATIVE_ATTRIBUTE_EXCLUSION
                211 -> CREATIVE_ADTYPE_EXCLUSION
                212 -> CREATIVE_ANIMATION_LONG
                213 -> CREATIVE_NOT_ALLOWED_PMP
                214 -> CREATIVE_FILTERED_INVALID_SKADNETWORK
                else -> null
            }
    }
}
