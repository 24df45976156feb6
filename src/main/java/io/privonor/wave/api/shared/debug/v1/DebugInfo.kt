/*
 * DebugInfo is an immutable proto2 message that carries two required strings. Its companion
 * ADAPTER converts it to and from protobuf bytes, and CREATOR reuses that adapter so Android can
 * pass it through a Parcel. Encoding writes tag 1, then tag 2, then any retained unknown bytes.
 * Decoding accepts tags in any order and keeps unrecognized ones as raw bytes. Decoding throws if
 * either string is absent. equals, hashCode and copy all take the retained unknown bytes into
 * account.
 */
package io.privonor.wave.api.shared.debug.v1

import android.os.Parcelable

import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.missingRequiredFields
import com.squareup.wire.internal.sanitize

import okio.ByteString

class DebugInfo(
    val request_id: String,
    val session_id: String,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<DebugInfo, Nothing>(ADAPTER, unknownFields) {

    /**
     * No builder is offered, so this always throws AssertionError; use copy to derive a changed
     * instance.
     */
    override fun newBuilder(): Nothing = throw AssertionError()

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DebugInfo) return false
        // Unknown bytes are compared too, so two messages with matching strings but different
        // unrecognized data are not equal.
        if (unknownFields != other.unknownFields) return false
        if (request_id != other.request_id) return false
        if (session_id != other.session_id) return false
        return true
    }

    override fun hashCode(): Int {
        // A cached value of 0 means the hash is not computed yet; a message whose hash really is 0
        // is simply recomputed on each call.
        var result = super.hashCode
        if (result != 0) return result
        result = unknownFields.hashCode()
        // The hash is ((u*37)+r)*37+s, where u, r and s are the hashes of the unknown bytes,
        // request_id and session_id; Int overflow just wraps.
        result = result * 37 + request_id.hashCode()
        result = result * 37 + session_id.hashCode()
        super.hashCode = result
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Both strings go through sanitize before joining, which gives a result shaped like
        // DebugInfo{request_id=..., session_id=...}.
        result += """request_id=${sanitize(request_id)}"""
        result += """session_id=${sanitize(session_id)}"""
        return result.joinToString(
            separator = ", ",
            prefix = "DebugInfo{",
            postfix = "}",
        )
    }

    /**
     * Any argument left out keeps the current value, including the unknown bytes.
     */
    fun copy(
        request_id: String = this.request_id,
        session_id: String = this.session_id,
        unknownFields: ByteString = this.unknownFields,
    ): DebugInfo = DebugInfo(request_id, session_id, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<DebugInfo> = object : ProtoAdapter<DebugInfo>(
            FieldEncoding.LENGTH_DELIMITED,
            DebugInfo::class,
            "type.googleapis.com/shared.debug.v1.DebugInfo",
            Syntax.PROTO_2,
            null
        ) {
            override fun encodedSize(value: DebugInfo): Int {
                // This sum must match exactly what encode writes; for example, request_id "ab"
                // adds 1 key byte, 1 length byte and 2 data bytes, which is 4.
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.request_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.session_id)
                return size
            }

            override fun encode(writer: ProtoWriter, value: DebugInfo) {
                // Unknown bytes are appended after the known fields, so a decode/encode round trip
                // keeps them but places them last.
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.request_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.session_id)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): DebugInfo {
                var request_id: String? = null
                var session_id: String? = null
                // forEachTag reads until the message ends and returns the bytes of the fields
                // passed to readUnknownField; if a tag repeats, the later value wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> request_id = ProtoAdapter.STRING.decode(reader)
                        2 -> session_id = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // A field that never appeared throws here; a field present with zero length still
                // counts as set.
                return DebugInfo(
                    request_id = request_id ?: throw missingRequiredFields(request_id, "request_id"),
                    session_id = session_id ?: throw missingRequiredFields(session_id, "session_id"),
                    unknownFields = unknownFields
                )
            }

            // Redaction only drops the unknown bytes; both ids are kept unchanged.
            override fun redact(value: DebugInfo): DebugInfo = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<DebugInfo> = AndroidMessage.newCreator(ADAPTER)
    }
}
