/*
 * Converts QAG media ratings between protobuf numbers 1 to 3 and enum constants; ADAPTER encodes
 * value and decodes through fromValue.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Quality Assurance & Guidance (QAG) Media Ratings.
 */
enum class QAGMediaRating(override val value: Int) : WireEnum {
    ALL_AUDIENCES(1),

    EVERYONE_OVER_12(2),

    MATURE(3);

    companion object {
        /**
         * The identity is null because no rating is numbered 0.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<QAGMediaRating> = object : EnumAdapter<QAGMediaRating>(
            QAGMediaRating::class,
            Syntax.PROTO_2,
            null
        ) {
            override fun fromValue(value: Int): QAGMediaRating? = QAGMediaRating.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): QAGMediaRating? = when (value) {
            1 -> ALL_AUDIENCES
            2 -> EVERYONE_OVER_12
            3 -> MATURE
            else -> null
        }
    }
}
