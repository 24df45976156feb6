/*
 * Holds an OpenRTB impression extension message carrying one optional SKAdNetwork request, with
 * Wire-generated equality, hashing, text form and copying. The companion ADAPTER converts it to
 * and from protobuf bytes. It also keeps unrecognized fields so they survive a round trip. CREATOR
 * parcels instances through that same adapter, so parceling and wire encoding share one format.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

public class ImpExt(
    val skadn: SKAdNetworkRequest? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<ImpExt, Nothing>(ADAPTER, unknownFields) {
    // Builders are not supported for this message.
    public override fun newBuilder(): Nothing = throw AssertionError()

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ImpExt) return false
        if (unknownFields != other.unknownFields) return false
        return skadn == other.skadn
    }

    public override fun hashCode(): Int {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
        // message whose hash is truly 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (skadn?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // A null skadn is left out, so an empty message prints as "ImpExt{}".
        if (skadn != null) result += """skadn=$skadn"""
        return result.joinToString(prefix = "ImpExt{", separator = ", ", postfix = "}")
    }

    public fun copy(skadn: SKAdNetworkRequest? = this.skadn, unknownFields: ByteString =
            this.unknownFields): ImpExt = ImpExt(skadn, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<ImpExt> = object : ProtoAdapter<ImpExt>(
            FieldEncoding.LENGTH_DELIMITED, 
            ImpExt::class, 
            "type.googleapis.com/third_party.iab.openrtb.v2.ImpExt", 
            Syntax.PROTO_2, 
            null
        ) {
            public override fun encodedSize(`value`: ImpExt): Int {
                var size = value.unknownFields.size
                // Wire adds nothing to the size for a null skadn, so an empty message's size is
                // just its unknown bytes.
                size += SKAdNetworkRequest.ADAPTER.encodedSizeWithTag(1, value.skadn)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: ImpExt) {
                SKAdNetworkRequest.ADAPTER.encodeWithTag(writer, 1, value.skadn)
                // Unknown bytes are appended after field 1, so tags this class does not model are
                // written back unchanged.
                writer.writeBytes(value.unknownFields)
            }

            public override fun decode(reader: ProtoReader): ImpExt {
                var skadn: SKAdNetworkRequest? = null
                val unknownFields = reader.forEachTag { tag ->
                  when (tag) {
                    // If tag 1 appears more than once, each decode overwrites skadn, so the last
                    // occurrence wins.
                    1 -> skadn = SKAdNetworkRequest.ADAPTER.decode(reader)
                    else -> reader.readUnknownField(tag)
                  }
                }
                return ImpExt(
                  skadn = skadn,
                  unknownFields = unknownFields
                )
            }

            // Redaction discards unknown fields and delegates the nested request's redaction to
            // its own adapter.
            override fun redact(value: ImpExt): ImpExt = value.copy(
                skadn = value.skadn?.let(SKAdNetworkRequest.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        @JvmField
        public val CREATOR: Parcelable.Creator<ImpExt> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}
