/*
 * Wire proto2 message with one optional nested field, skadn, plus any unknown fields kept from
 * decoding. Its companion ADAPTER encodes skadn as tag 1 followed by the unknown bytes, decodes by
 * reading tags until the message ends, and redacts by cleaning skadn and dropping unknown bytes.
 * CREATOR parcels through that same ADAPTER, and copy stands in for the builder, which always
 * throws.
 */
package io.privonor.wave.api.ext.adapter.privonor.v1

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import io.privonor.wave.api.third_party.iab.openrtb.v2.SKAdNetworkRequest
import okio.ByteString

/**
 * A null skadn is absent on the wire, so an instance with no fields and no unknown bytes encodes
 * to zero bytes.
 */
class PrivonorImpExt(
  val skadn: SKAdNetworkRequest? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<PrivonorImpExt, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PrivonorImpExt) return false
    if (unknownFields != other.unknownFields) return false
    if (skadn != other.skadn) return false
    return true
  }

  /**
   * Cached in the inherited hashCode field with 0 meaning not computed; the value is the unknown
   * bytes' hash times 37 plus skadn's hash, or plus 0 when skadn is null.
   */
  override fun hashCode(): Int {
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
    // When skadn is null the result is just "PrivonorImpExt{}".
    if (skadn != null) result += """skadn=$skadn"""
    return result.joinToString(prefix = "PrivonorImpExt{", separator = ", ", postfix = "}")
  }

  fun copy(skadn: SKAdNetworkRequest? = this.skadn, unknownFields: ByteString =
      this.unknownFields): PrivonorImpExt = PrivonorImpExt(skadn, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PrivonorImpExt> = object : ProtoAdapter<PrivonorImpExt>(
      FieldEncoding.LENGTH_DELIMITED, 
      PrivonorImpExt::class, 
      "type.googleapis.com/ext.adapter.privonor.v1.PrivonorImpExt", 
      Syntax.PROTO_2, 
      null
    ) {
      // Counts tag 1 only when skadn is set, matching encode, which writes nothing for a null
      // skadn.
      override fun encodedSize(value: PrivonorImpExt): Int {
        var size = value.unknownFields.size
        size += SKAdNetworkRequest.ADAPTER.encodedSizeWithTag(1, value.skadn)
        return size
      }

      override fun encode(writer: ProtoWriter, value: PrivonorImpExt) {
        SKAdNetworkRequest.ADAPTER.encodeWithTag(writer, 1, value.skadn)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): PrivonorImpExt {
        var skadn: SKAdNetworkRequest? = null
        val unknownFields = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            // A repeated tag 1 replaces the earlier skadn; any other tag is kept as an unknown
            // field.
            1 -> skadn = SKAdNetworkRequest.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PrivonorImpExt(
          skadn = skadn,
          unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
        )
      }

      // Unknown bytes are cleared even when skadn is null.
      override fun redact(value: PrivonorImpExt): PrivonorImpExt = value.copy(
        skadn = value.skadn?.let(SKAdNetworkRequest.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Parcelling encodes with ADAPTER and unparcelling decodes with it.
    @JvmField
    val CREATOR: Parcelable.Creator<PrivonorImpExt> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
