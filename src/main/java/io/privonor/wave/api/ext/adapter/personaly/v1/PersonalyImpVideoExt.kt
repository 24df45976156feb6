/*
 * Carries a single required is_rewarded flag as an immutable proto2 message that can be turned
 * into protobuf bytes, an Android Parcel, a string or a hash. The companion ADAPTER writes the
 * flag as tag 1 and then any retained unknown bytes. On decode it insists that tag 1 was seen and
 * keeps all other tags as unknownFields. CREATOR reuses that adapter for Parcelable, and copy and
 * redact return new instances.
 */
package io.privonor.wave.api.ext.adapter.personaly.v1

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.`internal`.missingRequiredFields
import okio.ByteString

@Suppress("NewApi")
class PersonalyImpVideoExt(
  val is_rewarded: Boolean,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<PersonalyImpVideoExt, Nothing>(ADAPTER, unknownFields) {
  // No builder exists for this message.
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PersonalyImpVideoExt) return false
    if (unknownFields != other.unknownFields) return false
    if (is_rewarded != other.is_rewarded) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Boolean.hashCode is 1231 for true and 1237 for false. For true the result is
      // unknownFields.hashCode() * 37 + 1231.
      result = result * 37 + is_rewarded.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The flag is non-null, so it always prints, for example
    // PersonalyImpVideoExt{is_rewarded=false}.
    result += """is_rewarded=$is_rewarded"""
    return result.joinToString(prefix = "PersonalyImpVideoExt{", separator = ", ", postfix = "}")
  }

  fun copy(is_rewarded: Boolean = this.is_rewarded, unknownFields: ByteString = this.unknownFields):
      PersonalyImpVideoExt = PersonalyImpVideoExt(is_rewarded, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PersonalyImpVideoExt> = object :
        ProtoAdapter<PersonalyImpVideoExt>(
      FieldEncoding.LENGTH_DELIMITED, 
      PersonalyImpVideoExt::class, 
      "type.googleapis.com/ext.adapter.personaly.v1.PersonalyImpVideoExt", 
      Syntax.PROTO_2, 
      null
    ) {
      // Tag 1 with varint encoding takes one key byte, and the bool takes one value byte. With no
      // unknown fields the size is 2.
      override fun encodedSize(value: PersonalyImpVideoExt): Int = 
          value.unknownFields.size + 
          BOOL.encodedSizeWithTag(1, value.is_rewarded)

      override fun encode(writer: ProtoWriter, value: PersonalyImpVideoExt) {
        BOOL.encodeWithTag(writer, 1, value.is_rewarded)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): PersonalyImpVideoExt {
        // The flag is nullable here only so that an input without tag 1 can be detected after the
        // loop.
        var is_rewarded: Boolean? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 leaves the last value read.
            1 -> is_rewarded = BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // A missing is_rewarded makes decode throw, not default to false.
        return PersonalyImpVideoExt(
          is_rewarded ?: throw missingRequiredFields(is_rewarded, "is_rewarded"),
          unknownFields
        )
      }

      // Redaction clears unknown bytes but keeps is_rewarded, since the flag is required.
      override fun redact(value: PersonalyImpVideoExt): PersonalyImpVideoExt = value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L

    @JvmField
    val CREATOR: Parcelable.Creator<PersonalyImpVideoExt> = AndroidMessage.newCreator(ADAPTER)
  }
}
