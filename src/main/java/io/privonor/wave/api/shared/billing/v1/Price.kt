/*
 * Carries a price as three required doubles, raw, margin and margined, plus an optional currency
 * string, and converts it to and from protobuf wire format. The companion ADAPTER does all sizing,
 * encoding, decoding and redaction, and AndroidMessage reuses it for Parcel support through
 * CREATOR. Nothing here computes or checks any relation between the three doubles; each is stored
 * exactly as given. Instances are immutable and change only through copy, because newBuilder
 * throws.
 */
package io.privonor.wave.api.shared.billing.v1

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.`internal`.missingRequiredFields
import okio.ByteString

class Price(
    public val raw: Double,
    public val margin: Double,
    public val margined: Double,
    public val currency: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<Price, Nothing>(ADAPTER, unknownFields) {
    /**
     * The Builder type parameter is Nothing, so copy or the constructor replaces a builder.
     */
    public override fun newBuilder(): Nothing = throw AssertionError()

    public fun copy(
        raw: Double = this.raw,
        margin: Double = this.margin,
        margined: Double = this.margined,
        currency: String? = this.currency,
        unknownFields: ByteString = this.unknownFields,
    ): Price = Price(raw, margin, margined, currency, unknownFields)

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Price) return false
        return unknownFields == other.unknownFields &&
                raw == other.raw &&
                margin == other.margin &&
                margined == other.margined &&
                currency == other.currency
    }

    public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + raw.hashCode()
            result = result * 37 + margin.hashCode()
            result = result * 37 + margined.hashCode()
            // A null currency contributes 0 here through Kotlin's nullable hashCode.
            result = result * 37 + currency.hashCode()
            hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        result += """raw=$raw"""
        result += """margin=$margin"""
        result += """margined=$margined"""
        // currency is printed only when set, while the three doubles always print.
        if (currency != null) result += """currency=$currency"""
        return result.joinToString(prefix = "Price{", separator = ", ", postfix = "}")
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<Price> = object : ProtoAdapter<Price>(
            FieldEncoding.LENGTH_DELIMITED, 
            Price::class, 
            "type.googleapis.com/shared.billing.v1.Price", 
            Syntax.PROTO_2, 
            null
        ) {
            public override fun encodedSize(`value`: Price): Int {
                var size = value.unknownFields.size
                // Each double takes a 1-byte tag and 8 fixed bytes and is written even when it is
                // 0.0. Example: with currency "EUR" the size is 3 × 9 = 27, plus 1 tag, 1 length
                // and 3 text bytes, giving 32 before unknown fields.
                size += ProtoAdapter.DOUBLE.encodedSizeWithTag(1, value.raw)
                size += ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.margin)
                size += ProtoAdapter.DOUBLE.encodedSizeWithTag(3, value.margined)
                // A null currency adds nothing here, and encode omits tag 4.
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.currency)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: Price) {
                ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.raw)
                ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.margin)
                ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.margined)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.currency)
                // Unknown fields kept by decode are appended last, so they survive a round trip.
                writer.writeBytes(value.unknownFields)
            }

            public override fun decode(reader: ProtoReader): Price {
                var raw: Double? = null
                var margin: Double? = null
                var margined: Double? = null
                var currency: String? = null
                // forEachTag returns the bytes of every field the else branch keeps as unknown; if
                // a known tag repeats, the last value read wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> raw = ProtoAdapter.DOUBLE.decode(reader)
                        2 -> margin = ProtoAdapter.DOUBLE.decode(reader)
                        3 -> margined = ProtoAdapter.DOUBLE.decode(reader)
                        4 -> currency = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Any of tags 1 to 3 missing throws via missingRequiredFields; no 0.0 default is
                // substituted, while an absent currency stays null.
                return Price(
                    raw = raw ?: throw missingRequiredFields(raw, "raw"),
                    margin = margin ?: throw missingRequiredFields(margin, "margin"),
                    margined = margined ?: throw missingRequiredFields(margined,
                    "margined"),
                    currency = currency,
                    unknownFields = unknownFields
                )
            }

            // Only unknownFields is cleared; the doubles and currency are kept unchanged.
            public override fun redact(`value`: Price): Price = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Parcelable support: the creator decodes parcels with ADAPTER, so Parcel contents use the
         * same wire layout as encode.
         */
        @JvmField
        public val CREATOR: Parcelable.Creator<Price> = AndroidMessage.newCreator(ADAPTER)
    }
}
