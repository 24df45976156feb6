/*
 * Holds four required string values as an immutable protobuf message that Wire can encode and
 * decode and that can travel in Android parcels. The companion ADAPTER does the wire work:
 * encodedSize and encode write fields 1 to 4 in order and then append any preserved unknown bytes.
 * Decode collects fields by tag and refuses to build the object unless all four arrived. CREATOR
 * parcels through the same ADAPTER. equals, hashCode and copy all include unknownFields, so two
 * messages that differ only in unrecognized bytes are not equal.
 */
package io.privonor.wave.api.ext.adapter.meta.v1

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.missingRequiredFields
import okio.ByteString

class MetaExt(
    val platformid: String,
    val authentication_id: String,
    val security_app_id: String,
    val s2s_version: String,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<MetaExt, Nothing>(ADAPTER, unknownFields) {
    /**
     * No builder type exists because the builder parameter is Nothing, so this always throws;
     * callers must use the constructor or copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError()

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MetaExt) return false
        if (unknownFields != other.unknownFields) return false
        if (platformid != other.platformid) return false
        if (authentication_id != other.authentication_id) return false
        if (security_app_id != other.security_app_id) return false
        if (s2s_version != other.s2s_version) return false
        return true
    }

    override fun hashCode(): Int {
        // Reads the hash cached in the Wire message base, where zero means not yet computed, so a
        // message whose real hash is zero recomputes it on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 before adding the next field's hash, so field order
            // matters: swapping two different strings between fields changes the result.
            result = result * 37 + platformid.hashCode()
            result = result * 37 + authentication_id.hashCode()
            result = result * 37 + security_app_id.hashCode()
            result = result * 37 + s2s_version.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // All four fields are printed, even when empty, giving output like MetaExt{platformid=a,
        // authentication_id=b, security_app_id=c, s2s_version=d}.
        result += """platformid=$platformid"""
        result += """authentication_id=$authentication_id"""
        result += """security_app_id=$security_app_id"""
        result += """s2s_version=$s2s_version"""
        return result.joinToString(prefix = "MetaExt{", separator = ", ", postfix = "}")
    }

    /**
     * Returns a new instance and never changes this one; unknownFields carry over unless replaced.
     */
    fun copy(
        platformid: String = this.platformid,
        authentication_id: String = this.authentication_id,
        security_app_id: String = this.security_app_id,
        s2s_version: String = this.s2s_version,
        unknownFields: ByteString = this.unknownFields,
    ): MetaExt = MetaExt(platformid, authentication_id, security_app_id, s2s_version, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<MetaExt> = object : ProtoAdapter<MetaExt>(
            FieldEncoding.LENGTH_DELIMITED, 
            MetaExt::class, 
            "type.googleapis.com/ext.adapter.meta.v1.MetaExt", 
            Syntax.PROTO_2, 
            null
        ) {
            // Must match encode exactly, because this size is used to frame the message. Required
            // strings are counted even when empty, so an empty platformid still costs one tag byte
            // and one zero-length byte.
            override fun encodedSize(value: MetaExt): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.platformid)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.authentication_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.security_app_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.s2s_version)
                return size
            }

            override fun encode(writer: ProtoWriter, value: MetaExt) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.platformid)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.authentication_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.security_app_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.s2s_version)
                // Unknown fields are written after the known ones, so unrecognized tags are
                // emitted again unchanged, though possibly in a different position than they were
                // read.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): MetaExt {
                var platformid: String? = null
                var authentication_id: String? = null
                var security_app_id: String? = null
                var s2s_version: String? = null
                // forEachTag loops until the message ends and returns the bytes gathered by
                // readUnknownField; if a tag repeats, the later value overwrites the earlier one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> platformid = ProtoAdapter.STRING.decode(reader)
                        2 -> authentication_id = ProtoAdapter.STRING.decode(reader)
                        3 -> security_app_id = ProtoAdapter.STRING.decode(reader)
                        4 -> s2s_version = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // If any of the four tags is absent, missingRequiredFields throws, so a partial
                // message can't be decoded; an empty string on the wire still counts as present.
                return MetaExt(
                    platformid = platformid ?: throw missingRequiredFields(platformid, "platformid"),
                    authentication_id = authentication_id ?: throw missingRequiredFields(authentication_id, "authentication_id"),
                    security_app_id = security_app_id ?: throw missingRequiredFields(security_app_id, "security_app_id"),
                    s2s_version = s2s_version ?: throw missingRequiredFields(s2s_version, "s2s_version"),
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are dropped; all four strings survive redaction unchanged.
            override fun redact(value: MetaExt): MetaExt = value.copy(unknownFields = ByteString.EMPTY)
        }

        // Parcelling goes through ADAPTER, so a parcel carries the same protobuf bytes that encode
        // produces.
        @JvmField
        val CREATOR: Parcelable.Creator<MetaExt> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}
