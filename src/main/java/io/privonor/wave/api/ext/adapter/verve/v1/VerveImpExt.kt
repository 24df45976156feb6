/*
 * Declares a protobuf message carrying an optional SKAdNetworkRequest at tag 1 plus any
 * unrecognised fields as raw bytes. Every wire operation (size, encode, decode, redact) lives in
 * the companion ADAPTER, which CREATOR also builds on. The message cannot be mutated: newBuilder
 * always throws, so copy is the way to derive altered values.
 */
package io.privonor.wave.api.ext.adapter.verve.v1

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import io.privonor.wave.api.third_party.iab.openrtb.v2.SKAdNetworkRequest
import okio.ByteString

@Suppress("NewApi")
class VerveImpExt(
  val skadn: SKAdNetworkRequest? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<VerveImpExt, Nothing>(ADAPTER, unknownFields) {
  // No builder exists for this message.
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is VerveImpExt) return false
    if (unknownFields != other.unknownFields) return false
    if (skadn != other.skadn) return false
    return true
  }

  override fun hashCode(): Int {
    // A stored hash of 0 counts as not computed yet. A null skadn contributes 0, giving
    // unknownFields.hashCode() * 37.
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
    // Only non-null fields are listed, so a message with no skadn prints VerveImpExt{}.
    if (skadn != null) result += """skadn=$skadn"""
    return result.joinToString(prefix = "VerveImpExt{", separator = ", ", postfix = "}")
  }

  fun copy(
    skadn: SKAdNetworkRequest? = this.skadn,
    unknownFields: ByteString = this.unknownFields
  ): VerveImpExt = VerveImpExt(skadn, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<VerveImpExt> = object : ProtoAdapter<VerveImpExt>(
      FieldEncoding.LENGTH_DELIMITED, 
      VerveImpExt::class, 
      "type.googleapis.com/ext.adapter.verve.v1.VerveImpExt", 
      Syntax.PROTO_2, 
      null
    ) {
      // This must stay in step with encode. For a null skadn, encodedSizeWithTag returns 0.
      override fun encodedSize(value: VerveImpExt): Int = 
          value.unknownFields.size + 
          SKAdNetworkRequest.ADAPTER.encodedSizeWithTag(1, value.skadn)

      override fun encode(writer: ProtoWriter, value: VerveImpExt) {
        // Nothing is written for a null skadn. The unknown bytes are written afterwards,
        // unchanged.
        SKAdNetworkRequest.ADAPTER.encodeWithTag(writer, 1, value.skadn)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): VerveImpExt {
        var skadn: SKAdNetworkRequest? = null
        // The returned ByteString holds every field other than tag 1, as gathered by
        // readUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 occurs twice, the later value replaces the earlier one.
            1 -> skadn = SKAdNetworkRequest.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return VerveImpExt(
          skadn = skadn,
          unknownFields = unknownFields
        )
      }

      // The nested skadn is redacted through its own adapter. Unknown fields are cleared because
      // nothing is known about what they hold.
      override fun redact(value: VerveImpExt): VerveImpExt = value.copy(
        skadn = value.skadn?.let(SKAdNetworkRequest.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    @JvmField
    val CREATOR: Parcelable.Creator<VerveImpExt> = AndroidMessage.newCreator(ADAPTER)
  }
}
