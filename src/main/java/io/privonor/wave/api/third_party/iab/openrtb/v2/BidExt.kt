/*
 * Holds an immutable proto2 message with a repeated string field, two optional nested messages and
 * any unrecognised bytes, and converts it to and from the protobuf wire format through the
 * companion ADAPTER. Decoding gathers fields tag by tag into a new instance. Encoding writes tags
 * 1, 2 and 3 and then the kept unknown bytes, and encodedSize must add up the same pieces.
 * Equality and hashing cover all four values, and CREATOR passes the message through Android
 * Parcels using the same adapter.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString

class BidExt(
    imptrackers: List<String> = emptyList(),
    val privonor_ext: PrivonorExt? = null,
    val skadn: SKAdNetworkResponse? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<BidExt, Nothing>(ADAPTER, unknownFields) {
    /**
     * Copies the given list into an immutable one, so later changes to the caller's list cannot
     * alter this message.
     */
    val imptrackers: List<String> = immutableCopyOf("imptrackers", imptrackers)

    /**
     * The builder type is Nothing, so this always throws AssertionError; use copy to derive
     * changed instances.
     */
    public override fun newBuilder(): Nothing = throw AssertionError()

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BidExt) return false
        if (unknownFields != other.unknownFields) return false
        if (imptrackers != other.imptrackers) return false
        if (privonor_ext != other.privonor_ext) return false
        if (skadn != other.skadn) return false
        return true
    }

    override fun hashCode(): Int {
        // The inherited cache field holds 0 until the hash is first computed, so a message whose
        // real hash is 0 is recomputed on each call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + imptrackers.hashCode()
            result = result * 37 + (privonor_ext?.hashCode() ?: 0)
            result = result * 37 + (skadn?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result =
            mutableListOf<String>().apply {
                // Empty lists and null fields are left out, so a default instance prints as
                // "BidExt{}".
                if (imptrackers.isNotEmpty()) add("imptrackers=$imptrackers")
                if (privonor_ext != null) add("privonor_ext=$privonor_ext")
                if (skadn != null) add("skadn=$skadn")
            }
        return result.joinToString(prefix = "BidExt{", separator = ", ", postfix = "}")
    }

    fun copy(
        imptrackers: List<String> = this.imptrackers,
        privonor_ext: PrivonorExt? = this.privonor_ext,
        skadn: SKAdNetworkResponse? = this.skadn,
        unknownFields: ByteString = this.unknownFields
    ): BidExt = BidExt(imptrackers, privonor_ext, skadn, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<BidExt> = object : ProtoAdapter<BidExt>(
            FieldEncoding.LENGTH_DELIMITED,
            BidExt::class,
            "type.googleapis.com/third_party.iab.openrtb.v2.BidExt",
            Syntax.PROTO_2,
            null
        ) {
            override fun encodedSize(value: BidExt): Int {
                var size = value.unknownFields.size
                // Null nested fields and an empty list add no bytes; this total must match what
                // encode writes below.
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.imptrackers)
                size += PrivonorExt.ADAPTER.encodedSizeWithTag(2, value.privonor_ext)
                size += SKAdNetworkResponse.ADAPTER.encodedSizeWithTag(3, value.skadn)
                return size
            }

            override fun encode(writer: ProtoWriter, value: BidExt) {
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.imptrackers)
                PrivonorExt.ADAPTER.encodeWithTag(writer, 2, value.privonor_ext)
                SKAdNetworkResponse.ADAPTER.encodeWithTag(writer, 3, value.skadn)
                // Unknown bytes are written after the known tags, so fields this code does not
                // recognise survive a decode and re-encode.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): BidExt {
                val imptrackers = mutableListOf<String>()
                var privonor_ext: PrivonorExt? = null
                var skadn: SKAdNetworkResponse? = null
                // forEachTag returns the raw bytes of every tag routed to readUnknownField.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each tag-1 occurrence appends one string, keeping wire order; if tag 2
                        // or 3 appears twice, the later value replaces the earlier one.
                        1 -> imptrackers.add(ProtoAdapter.STRING.decode(reader))
                        2 -> privonor_ext = PrivonorExt.ADAPTER.decode(reader)
                        3 -> skadn = SKAdNetworkResponse.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return BidExt(
                    imptrackers = imptrackers,
                    privonor_ext = privonor_ext,
                    skadn = skadn,
                    unknownFields = unknownFields
                )
            }

            // Nested messages are redacted through their own adapters and unknown bytes are
            // dropped, while the string list is kept unchanged.
            override fun redact(value: BidExt): BidExt = value.copy(
                privonor_ext = value.privonor_ext?.let(PrivonorExt.ADAPTER::redact),
                skadn = value.skadn?.let(SKAdNetworkResponse.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<BidExt> = AndroidMessage.newCreator(ADAPTER)
    }
}
