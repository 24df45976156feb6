/*
 * Wraps one optional string as a Wire protobuf message that can also travel in Android parcels.
 * ADAPTER writes the string under tag 1 when it is non-null and then appends preserved unknown
 * bytes. Decode reads tag 1 back and keeps every other tag as unknown bytes. equals, hashCode and
 * copy include unknownFields, and CREATOR parcels through the same ADAPTER.
 */
package io.privonor.wave.api.ext.adapter.meta.v1

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class MetaImpVideoExt(
    val videotype: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<MetaImpVideoExt, Nothing>(ADAPTER, unknownFields) {
    /**
     * No builder type exists, so this always throws; use the constructor or copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError()

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MetaImpVideoExt) return false
        if (unknownFields != other.unknownFields) return false
        if (videotype != other.videotype) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // A null videotype contributes 0 after the multiplication by 37, so the result then
            // depends only on the unknown fields.
            result = result * 37 + (videotype?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null is omitted, but an empty string still prints, giving MetaImpVideoExt{videotype=}.
        if (videotype != null) result += """videotype=$videotype"""
        return result.joinToString(prefix = "MetaImpVideoExt{", separator = ", ", postfix = "}")
    }

    fun copy(
        videotype: String? = this.videotype,
        unknownFields: ByteString = this.unknownFields,
    ): MetaImpVideoExt = MetaImpVideoExt(videotype, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<MetaImpVideoExt> = object : ProtoAdapter<MetaImpVideoExt>(
            FieldEncoding.LENGTH_DELIMITED, 
            MetaImpVideoExt::class, 
            "type.googleapis.com/ext.adapter.meta.v1.MetaImpVideoExt", 
            Syntax.PROTO_2, 
            null
        ) {
            override fun encodedSize(value: MetaImpVideoExt): Int {
                var size = value.unknownFields.size
                // Null skips the field entirely. An empty string is still written as a tag plus a
                // zero length, two bytes in total, so null and empty decode back to different
                // values.
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.videotype)
                return size
            }

            override fun encode(writer: ProtoWriter, value: MetaImpVideoExt) {
                // Writes nothing for null, matching the zero size counted in encodedSize.
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.videotype)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): MetaImpVideoExt {
                var videotype: String? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If tag 1 appears more than once, only the last string read is kept.
                        1 -> videotype = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Unlike MetaExt's required fields, a missing tag 1 is not an error; videotype
                // simply stays null.
                return MetaImpVideoExt(
                    videotype = videotype,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are removed; videotype is kept unchanged.
            override fun redact(value: MetaImpVideoExt): MetaImpVideoExt = value.copy(unknownFields = ByteString.EMPTY)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<MetaImpVideoExt> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}
