/*
 * Defines an immutable protobuf message holding one optional SKAdNetworkRequest under field tag 1,
 * with any unrecognised fields kept as raw bytes so they survive a decode and re-encode. The
 * companion ADAPTER does all sizing, encoding, decoding and redaction, and CREATOR is derived from
 * that same adapter. Changed instances come from copy, since newBuilder always throws.
 */
package io.privonor.wave.api.ext.adapter.personaly.v1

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
class PersonalyImpExt(
  val skadn: SKAdNetworkRequest? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<PersonalyImpExt, Nothing>(ADAPTER, unknownFields) {
  // No builder exists for this message.
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PersonalyImpExt) return false
    if (unknownFields != other.unknownFields) return false
    if (skadn != other.skadn) return false
    return true
  }

  override fun hashCode(): Int {
    // The cached value lives in the inherited hashCode field, where 0 means not yet computed, so a
    // message whose hash really is 0 gets recomputed on every call. With skadn null and an
    // unknownFields hash of h, the result is h * 37.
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
    // A null skadn is left out, so an empty message prints as PersonalyImpExt{}.
    if (skadn != null) result += """skadn=$skadn"""
    return result.joinToString(prefix = "PersonalyImpExt{", separator = ", ", postfix = "}")
  }

  fun copy(
    skadn: SKAdNetworkRequest? = this.skadn,
    unknownFields: ByteString = this.unknownFields
  ): PersonalyImpExt = PersonalyImpExt(skadn, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PersonalyImpExt> = object : ProtoAdapter<PersonalyImpExt>(
      FieldEncoding.LENGTH_DELIMITED, 
      PersonalyImpExt::class, 
      "type.googleapis.com/ext.adapter.personaly.v1.PersonalyImpExt", 
      Syntax.PROTO_2, 
      null
    ) {
      // This has to equal the byte count encode writes. encodedSizeWithTag gives 0 for a null
      // skadn, so an empty message has the size of its unknown bytes alone.
      override fun encodedSize(value: PersonalyImpExt): Int = 
          value.unknownFields.size + 
          SKAdNetworkRequest.ADAPTER.encodedSizeWithTag(1, value.skadn)

      override fun encode(writer: ProtoWriter, value: PersonalyImpExt) {
        // A null skadn writes nothing. Known fields go first, and the preserved unknown bytes are
        // appended after them.
        SKAdNetworkRequest.ADAPTER.encodeWithTag(writer, 1, value.skadn)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): PersonalyImpExt {
        var skadn: SKAdNetworkRequest? = null
        // forEachTag reads tags until the message ends. It returns the bytes that readUnknownField
        // gathered for tags other than 1.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 overwrites the earlier value, so the last occurrence is kept.
            1 -> skadn = SKAdNetworkRequest.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PersonalyImpExt(
          skadn = skadn,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into skadn and drops all unknown fields, because their contents cannot
      // be inspected field by field.
      override fun redact(value: PersonalyImpExt): PersonalyImpExt = value.copy(
        skadn = value.skadn?.let(SKAdNetworkRequest.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    @JvmField
    val CREATOR: Parcelable.Creator<PersonalyImpExt> = AndroidMessage.newCreator(ADAPTER)
  }
}
