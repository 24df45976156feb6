/*
 * Defines an immutable proto2 message with two required int32 fields, skip and rewarded, an
 * optional videotype string and any unrecognised field bytes. Its ProtoAdapter writes fields 1 to
 * 3 in order and then the retained unknown bytes. Decode accepts the fields in any order and
 * throws if skip or rewarded never appeared. The adapter also backs the Parcelable CREATOR.
 */
package io.privonor.wave.api.ext.adapter.vungle.v1

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.missingRequiredFields
import okio.ByteString

/**
 * skip and rewarded are plain Int with no default, so every caller must supply them; only
 * videotype may be null.
 */
class VungleImpVideoExt(
    val skip: Int,
    val videotype: String? = null,
    val rewarded: Int,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<VungleImpVideoExt, Nothing>(ADAPTER, unknownFields) {

    override fun newBuilder(): Nothing = throw AssertionError()
    fun copy(
        skip: Int = this.skip,
        videotype: String? = this.videotype,
        rewarded: Int = this.rewarded,
        unknownFields: ByteString = this.unknownFields
    ): VungleImpVideoExt = VungleImpVideoExt(skip, videotype, rewarded, unknownFields)

    /**
     * Unknown bytes take part in equality, so messages that differ only in unrecognised fields are
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is VungleImpVideoExt) return false
        if (unknownFields != other.unknownFields) return false
        if (skip != other.skip) return false
        if (videotype != other.videotype) return false
        if (rewarded != other.rewarded) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Int fields feed the hash directly, and a null videotype adds 0.
            result = result * 37 + skip
            result = result * 37 + (videotype?.hashCode() ?: 0)
            result = result * 37 + rewarded
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """skip=$skip"""
        if (videotype != null) result += """videotype=$videotype"""
        result += """rewarded=$rewarded"""
        return result.joinToString(prefix = "VungleImpVideoExt{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<VungleImpVideoExt> = object : ProtoAdapter<VungleImpVideoExt>(
            FieldEncoding.LENGTH_DELIMITED,
            VungleImpVideoExt::class,
            "type.googleapis.com/ext.adapter.vungle.v1.VungleImpVideoExt",
            Syntax.PROTO_2,
            null,
        ) {
            override fun encodedSize(value: VungleImpVideoExt): Int {
                var size = value.unknownFields.size
                // INT32 is a varint, so skip = 1 costs a tag byte plus one value byte, 2 in total,
                // while a negative value is sign-extended to ten bytes, 11 with the tag.
                size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.skip)
                // A null videotype adds nothing here and is also skipped by encode.
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.videotype)
                size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.rewarded)
                return size
            }

            override fun encode(writer: ProtoWriter, value: VungleImpVideoExt) {
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.skip)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.videotype)
                ProtoAdapter.INT32.encodeWithTag(writer, 3, value.rewarded)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): VungleImpVideoExt {
                var skip: Int? = null
                var videotype: String? = null
                var rewarded: Int? = null
                // A repeated tag overwrites the value read earlier; unhandled tags are kept as
                // unknown bytes.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> skip = ProtoAdapter.INT32.decode(reader)
                        2 -> videotype = ProtoAdapter.STRING.decode(reader)
                        3 -> rewarded = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // skip is checked before rewarded, so a message lacking both throws naming only
                // skip.
                return VungleImpVideoExt(
                    skip = skip ?: throw missingRequiredFields(skip, "skip"),
                    videotype = videotype,
                    rewarded = rewarded ?: throw missingRequiredFields(rewarded, "rewarded"),
                    unknownFields = unknownFields
                )
            }

            // Redaction clears only the unknown bytes; skip, videotype and rewarded are kept.
            override fun redact(value: VungleImpVideoExt): VungleImpVideoExt = value.copy(unknownFields = ByteString.EMPTY)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<VungleImpVideoExt> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}
