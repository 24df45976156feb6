/*
 * Defines an immutable proto2 message with two required strings, app_id and bid_token, and two
 * optional ones, plus the Wire adapter that converts it to and from protobuf bytes. Instances come
 * from the constructor or copy. ADAPTER writes tags 1 to 4 in order, then any unknown fields kept
 * from decoding. Decoding fails if either required field is absent. CREATOR reuses ADAPTER, so
 * parcels carry the same bytes.
 */
package io.privonor.wave.api.ext.adapter.vungle.v1

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.`internal`.missingRequiredFields
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * unknownFields holds the bytes of tags this class does not know, so decoding and then re-encoding
 * a message keeps them.
 */
class VungleRequestAdExt(
    val app_id: String,
    val placement_reference_id: String? = null,
    val bid_token: String,
    val publisher_account_id: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<VungleRequestAdExt, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Always throws: the second type argument is Nothing, so there is no builder. New values come
     * only from the constructor or copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError()

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is VungleRequestAdExt) return false
        // Preserved unknown bytes take part in equality, so messages whose known fields match can
        // still differ.
        if (unknownFields != other.unknownFields) return false
        if (app_id != other.app_id) return false
        if (placement_reference_id != other.placement_reference_id) return false
        if (bid_token != other.bid_token) return false
        if (publisher_account_id != other.publisher_account_id) return false
        return true
    }

    override fun hashCode(): Int {
        // super.hashCode caches the result, with 0 meaning not yet computed; a hash that really
        // comes out as 0 is simply recomputed on each call.
        var result = super.hashCode
        if (result != 0) return result
        result = unknownFields.hashCode()
        result = result * 37 + app_id.hashCode()
        // A null optional adds 0. If unknownFields hashes to 1 and app_id to 2, the value before
        // this step is 1*37+2 = 39; Int overflow just wraps.
        result = result * 37 + (placement_reference_id?.hashCode() ?: 0)
        result = result * 37 + bid_token.hashCode()
        result = result * 37 + (publisher_account_id?.hashCode() ?: 0)
        super.hashCode = result
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """app_id=${sanitize(app_id)}"""
        if (placement_reference_id != null) result += """placement_reference_id=${sanitize(placement_reference_id)}"""
        result += """bid_token=${sanitize(bid_token)}"""
        if (publisher_account_id != null) result += """publisher_account_id=${sanitize(publisher_account_id)}"""
        return result.joinToString(prefix = "VungleRequestAdExt{", separator = ", ", postfix = "}")
    }

    fun copy(
        app_id: String = this.app_id,
        placement_reference_id: String? = this.placement_reference_id,
        bid_token: String = this.bid_token,
        publisher_account_id: String? = this.publisher_account_id,
        unknownFields: ByteString = this.unknownFields,
    ): VungleRequestAdExt = VungleRequestAdExt(app_id, placement_reference_id,
        bid_token, publisher_account_id, unknownFields)

    companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<VungleRequestAdExt> = object : ProtoAdapter<VungleRequestAdExt>(
            FieldEncoding.LENGTH_DELIMITED, 
            VungleRequestAdExt::class, 
            "type.googleapis.com/ext.adapter.vungle.v1.VungleRequestAdExt", 
            Syntax.PROTO_2, 
            null
        ) {
            override fun encodedSize(`value`: VungleRequestAdExt): Int {
                var size = value.unknownFields.size
                // For a null value Wire's encodedSizeWithTag returns 0, so absent optionals add
                // nothing; this total must equal what encode writes.
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.app_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.placement_reference_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.bid_token)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.publisher_account_id)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: VungleRequestAdExt) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.app_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.placement_reference_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.bid_token)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.publisher_account_id)
                // Unknown fields are written last, as the raw bytes read during decoding.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): VungleRequestAdExt {
                var app_id: String? = null
                var placement_reference_id: String? = null
                var bid_token: String? = null
                var publisher_account_id: String? = null
                // forEachTag reads to the end of this message and returns the bytes of every tag
                // passed to readUnknownField; a tag seen twice keeps its last value.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> app_id = ProtoAdapter.STRING.decode(reader)
                        2 -> placement_reference_id = ProtoAdapter.STRING.decode(reader)
                        3 -> bid_token = ProtoAdapter.STRING.decode(reader)
                        4 -> publisher_account_id = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Required fields are checked only after every tag is read, so wire order does not
                // matter; a missing app_id or bid_token throws instead of returning a partial
                // message.
                return VungleRequestAdExt(
                  app_id = app_id ?: throw missingRequiredFields(app_id, "app_id"),
                  placement_reference_id = placement_reference_id,
                  bid_token = bid_token ?: throw missingRequiredFields(bid_token, "bid_token"),
                  publisher_account_id = publisher_account_id,
                  unknownFields = unknownFields
                )
            }

            // No field is marked redacted, so this returns a copy without the unknown fields.
            override fun redact(`value`: VungleRequestAdExt): VungleRequestAdExt = value.copy(
              unknownFields = ByteString.EMPTY
            )
        }

        // Parcelling encodes and decodes through ADAPTER.
        @JvmField
        public val CREATOR: Parcelable.Creator<VungleRequestAdExt> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}
