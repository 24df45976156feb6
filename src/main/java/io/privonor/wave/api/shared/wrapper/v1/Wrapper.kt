/*
 * Models a proto2 wrapper message that holds two required strings, type and version, as an
 * immutable Wire value with an adapter for the wire form. Both fields are non-null in Kotlin, so
 * encode always writes tags 1 and 2, even for empty strings, and decode rejects input that lacks
 * either one. Unrecognised tags are kept in unknownFields and written back after the known fields.
 */
package io.privonor.wave.api.shared.wrapper.v1

import android.os.Parcelable

import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.internal.missingRequiredFields
import com.squareup.wire.internal.sanitize

import okio.ByteString

class Wrapper(
    val type: String,
    val version: String,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<Wrapper, Nothing>(ADAPTER, unknownFields) {
    /**
     * newBuilder always throws AssertionError, so new values come only from the constructor or
     * copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError()

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Wrapper) return false
        // Unknown bytes count toward equality, so wrappers with the same type and version but
        // different unrecognised tags are not equal.
        if (unknownFields != other.unknownFields) return false
        if (type != other.type) return false
        if (version != other.version) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached after the first non-zero result, and both fields are non-null, so
        // each contributes its own string hash.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + type.hashCode()
            result = result * 37 + version.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Both fields always appear because neither can be null, so type "x" and version "1" print
        // as Wrapper{type=x, version=1}.
        result += """type=${sanitize(type)}"""
        result += """version=${sanitize(version)}"""
        return result.joinToString(prefix = "Wrapper{", separator = ", ", postfix = "}")
    }

    fun copy(
        type: String = this.type,
        version: String = this.version,
        unknownFields: ByteString = this.unknownFields,
    ): Wrapper = Wrapper(type, version, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Wrapper> = object : ProtoAdapter<Wrapper>(
            FieldEncoding.LENGTH_DELIMITED,
            Wrapper::class,
            "type.googleapis.com/shared.wrapper.v1.Wrapper",
            Syntax.PROTO_2,
            null
        ) {
            // Must agree byte for byte with encode: two string fields by tag plus the retained unknown
            // bytes.
            override fun encodedSize(value: Wrapper): Int {
                var size = value.unknownFields.size
                // An empty type still costs 2 bytes, a tag byte and a zero length byte, because
                // non-null values are always written.
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.type)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.version)
                return size
            }

            override fun encode(writer: ProtoWriter, value: Wrapper) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.type)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.version)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): Wrapper {
                var type: String? = null
                var version: String? = null
                val unknownFields = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        // If a tag repeats, the last value read is kept.
                        1 -> type = ProtoAdapter.STRING.decode(reader)
                        2 -> version = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Both fields are required; a missing one fails decoding.
                return Wrapper(
                    type = type ?: throw missingRequiredFields(type, "type"),
                    version = version ?: throw missingRequiredFields(version, "version"),
                    unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
                )
            }

            // Only unknown bytes are cleared; type and version are kept as they are.
            override fun redact(value: Wrapper): Wrapper = value.copy(unknownFields = ByteString.EMPTY)
        }

        // Parcel support is built from ADAPTER, so a parcel lacking type or version fails in the
        // same way decode does.
        @JvmField
        val CREATOR: Parcelable.Creator<Wrapper> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}
