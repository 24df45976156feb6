/*
 * Holds an auction billing record as four byte-string fields and converts it to and from protobuf
 * wire format; burl is optional and the other three are required. The companion ADAPTER does all
 * sizing, encoding, decoding and redaction. The constructor passes ADAPTER to AndroidMessage, so
 * Parcel writes and CREATOR reads go through the same adapter. Instances are immutable, and copy
 * is the way to derive a changed one because newBuilder throws. equals and hashCode cover all four
 * fields plus unknownFields, so two messages with the same known fields but different unrecognised
 * tags are not equal.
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

class AuctionBillingEncrypted(
    public val burl: ByteString? = null,
    public val price: ByteString,
    public val margin_on_dsp: ByteString,
    public val margin_on_publisher: ByteString,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<AuctionBillingEncrypted, Nothing>(ADAPTER, unknownFields) {
    /**
     * The Builder type parameter is Nothing, so there is no builder; callers use the constructor
     * or copy instead.
     */
    public override fun newBuilder(): Nothing = throw AssertionError()

    public fun copy(
        burl: ByteString? = this.burl,
        price: ByteString = this.price,
        margin_on_dsp: ByteString = this.margin_on_dsp,
        margin_on_publisher: ByteString = this.margin_on_publisher,
        unknownFields: ByteString = this.unknownFields,
    ): AuctionBillingEncrypted = AuctionBillingEncrypted(burl, price, margin_on_dsp,
    margin_on_publisher, unknownFields)

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AuctionBillingEncrypted) return false
        return unknownFields == other.unknownFields &&
                burl == other.burl &&
                price == other.price &&
                margin_on_dsp == other.margin_on_dsp &&
                margin_on_publisher == other.margin_on_publisher
    }

    public override fun hashCode(): Int {
        // hashCode is the cache field inherited from the Wire message base, and 0 means not yet
        // computed, so a hash that happens to come out as 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // A null burl contributes 0 here through Kotlin's nullable hashCode.
            result = result * 37 + burl.hashCode()
            result = result * 37 + price.hashCode()
            result = result * 37 + margin_on_dsp.hashCode()
            result = result * 37 + margin_on_publisher.hashCode()
            hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // burl is left out entirely when null, while the three required fields always appear.
        if (burl != null) result += """burl=$burl"""
        result += """price=$price"""
        result += """margin_on_dsp=$margin_on_dsp"""
        result += """margin_on_publisher=$margin_on_publisher"""
        return result.joinToString(prefix = "AuctionBillingEncrypted{", separator = ", ", postfix =
        "}")
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<AuctionBillingEncrypted> = object :
                ProtoAdapter<AuctionBillingEncrypted>(
            FieldEncoding.LENGTH_DELIMITED, 
            AuctionBillingEncrypted::class, 
            "type.googleapis.com/shared.billing.v1.AuctionBillingEncrypted", 
            Syntax.PROTO_2, 
            null
        ) {
            public override fun encodedSize(`value`: AuctionBillingEncrypted): Int {
                var size = value.unknownFields.size
                // With a null burl this adds 0, and encode writes nothing for tag 1. Example: a
                // 16-byte price costs 1 tag byte, 1 length byte and 16 data bytes, 18 in all; a
                // length of 128 or more needs a two-byte length prefix.
                size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.burl)
                size += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.price)
                size += ProtoAdapter.BYTES.encodedSizeWithTag(3, value.margin_on_dsp)
                size += ProtoAdapter.BYTES.encodedSizeWithTag(4, value.margin_on_publisher)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: AuctionBillingEncrypted) {
                ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.burl)
                ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.price)
                ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.margin_on_dsp)
                ProtoAdapter.BYTES.encodeWithTag(writer, 4, value.margin_on_publisher)
                // Unknown fields kept by decode are appended after the known ones, so they survive
                // a decode and encode round trip.
                writer.writeBytes(value.unknownFields)
            }

            public override fun decode(reader: ProtoReader): AuctionBillingEncrypted {
                var burl: ByteString? = null
                var price: ByteString? = null
                var margin_on_dsp: ByteString? = null
                var margin_on_publisher: ByteString? = null
                // forEachTag returns the bytes of every field the else branch keeps as unknown; if
                // a known tag repeats, the later value overwrites the earlier one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> burl = ProtoAdapter.BYTES.decode(reader)
                        2 -> price = ProtoAdapter.BYTES.decode(reader)
                        3 -> margin_on_dsp = ProtoAdapter.BYTES.decode(reader)
                        4 -> margin_on_publisher = ProtoAdapter.BYTES.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // A message lacking tag 2, 3 or 4 fails here with the exception built by
                // missingRequiredFields, which names the absent field; a missing burl stays null.
                return AuctionBillingEncrypted(
                    burl = burl,
                    price = price ?: throw missingRequiredFields(price, "price"),
                    margin_on_dsp = margin_on_dsp ?: throw
                            missingRequiredFields(margin_on_dsp, "margin_on_dsp"),
                    margin_on_publisher = margin_on_publisher ?: throw
                            missingRequiredFields(margin_on_publisher,
                            "margin_on_publisher"),
                    unknownFields = unknownFields
                )
            }

            // Only unknownFields is cleared; all four known fields, including burl, are kept
            // unchanged.
            public override fun redact(`value`: AuctionBillingEncrypted): AuctionBillingEncrypted =
                    value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Parcelable support: the creator decodes parcels with ADAPTER, so Parcel contents use the
         * same wire layout as encode.
         */
        @JvmField
        public val CREATOR: Parcelable.Creator<AuctionBillingEncrypted> =
                AndroidMessage.newCreator(ADAPTER)
    }
}
