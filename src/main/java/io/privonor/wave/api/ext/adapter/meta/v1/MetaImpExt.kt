/*
 * Defines an immutable protobuf message with one optional SKAdNetworkRequest in field 1, plus any
 * unrecognized fields kept as raw bytes. Its Wire adapter sizes, writes, reads and redacts it.
 * Decoding puts tag 1 into skadn and every other tag into unknownFields, and encoding writes those
 * bytes back after field 1, so unknown data survives a round trip. CREATOR builds Parcelable
 * support on the same adapter.
 */
package io.privonor.wave.api.ext.adapter.meta.v1

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import io.privonor.wave.api.third_party.iab.openrtb.v2.SKAdNetworkRequest
import okio.ByteString

class MetaImpExt(
    val skadn: SKAdNetworkRequest? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<MetaImpExt, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, so new values come only from the constructor or copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError()

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MetaImpExt) return false
        if (unknownFields != other.unknownFields) return false
        if (skadn != other.skadn) return false
        return true
    }

    override fun hashCode(): Int {
        // The inherited hashCode field caches the result, and 0 means "not computed yet", so a
        // hash that really is 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (skadn?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // A null skadn is left out, so an empty message prints as "MetaImpExt{}".
        if (skadn != null) result += """skadn=$skadn"""
        return result.joinToString(prefix = "MetaImpExt{", separator = ", ", postfix = "}")
    }

    fun copy(
        skadn: SKAdNetworkRequest? = this.skadn,
        unknownFields: ByteString = this.unknownFields,
    ): MetaImpExt = MetaImpExt(skadn, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<MetaImpExt> = object : ProtoAdapter<MetaImpExt>(
            FieldEncoding.LENGTH_DELIMITED, 
            MetaImpExt::class, 
            "type.googleapis.com/ext.adapter.meta.v1.MetaImpExt", 
            Syntax.PROTO_2, 
            null
        ) {
            override fun encodedSize(value: MetaImpExt): Int {
                var size = value.unknownFields.size
                // A null skadn adds no bytes, so an empty message's size is just its unknown
                // bytes.
                size += SKAdNetworkRequest.ADAPTER.encodedSizeWithTag(1, value.skadn)
                return size
            }

            override fun encode(writer: ProtoWriter, value: MetaImpExt) {
                SKAdNetworkRequest.ADAPTER.encodeWithTag(writer, 1, value.skadn)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): MetaImpExt {
                var skadn: SKAdNetworkRequest? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If tag 1 appears more than once, each later value replaces the earlier
                        // one.
                        1 -> skadn = SKAdNetworkRequest.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return MetaImpExt(
                    skadn = skadn,
                    unknownFields = unknownFields
                )
            }

            // Redaction reaches into skadn through its own adapter and drops all unknown fields,
            // since their contents cannot be checked.
            override fun redact(value: MetaImpExt): MetaImpExt = value.copy(
                skadn = value.skadn?.let(SKAdNetworkRequest.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<MetaImpExt> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}
