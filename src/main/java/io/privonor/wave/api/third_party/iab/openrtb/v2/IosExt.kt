/*
 * Wraps one required string, idfv, as an immutable protobuf message that ADAPTER reads and writes
 * under tag 1 and that CREATOR moves through Android parcels as encoded bytes. Decoding gathers
 * tags in any order, keeps tags other than 1 as unknownFields and fails if tag 1 never arrived, so
 * every decoded instance holds a non-null idfv. Encoding always writes the field, then replays the
 * unknown bytes.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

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

public class IosExt(
    val idfv: String,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<IosExt, Nothing>(ADAPTER, unknownFields) {
    // Builders are not supported for this message.
    public override fun newBuilder(): Nothing = throw AssertionError()

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is IosExt) return false
        if (unknownFields != other.unknownFields) return false
        return idfv == other.idfv
    }

    /**
     * Computed once and cached in the inherited hashCode field, 0 meaning not computed yet; an
     * unknown-field hash of 3 and an idfv hash of 4 give 3 * 37 + 4 = 115.
     */
    public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + idfv.hashCode()
            hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // sanitize backslash-escapes separator characters such as commas and braces so the value
        // cannot break the printed format.
        result += """idfv=${sanitize(idfv)}"""
        return result.joinToString(prefix = "IosExt{", separator = ", ", postfix = "}")
    }

    public fun copy(idfv: String = this.idfv, unknownFields: ByteString = this.unknownFields):
            IosExt = IosExt(idfv, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<IosExt> = object : ProtoAdapter<IosExt>(
            FieldEncoding.LENGTH_DELIMITED, 
            IosExt::class, 
            "type.googleapis.com/third_party.iab.openrtb.v2.IosExt", 
            Syntax.PROTO_2, 
            null
        ) {
            public override fun encodedSize(`value`: IosExt): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.idfv)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: IosExt) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.idfv)
                writer.writeBytes(value.unknownFields)
            }

            public override fun decode(reader: ProtoReader): IosExt {
                var idfv: String? = null
                val unknownFields = reader.forEachTag { tag ->
                  when (tag) {
                    // A repeated tag 1 keeps the last string read.
                    1 -> idfv = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                  }
                }
                // A missing idfv throws here instead of producing a message without its required
                // field.
                return IosExt(
                  idfv = idfv ?: throw missingRequiredFields(idfv, "idfv"),
                  unknownFields = unknownFields
                )
            }

            // Redaction clears only the unknown bytes; idfv is carried over unchanged.
            override fun redact(value: IosExt): IosExt = value.copy(unknownFields = ByteString.EMPTY)
        }

        @JvmField
        public val CREATOR: Parcelable.Creator<IosExt> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}
