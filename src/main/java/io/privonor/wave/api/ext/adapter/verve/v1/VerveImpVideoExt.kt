/*
 * Carries a required is_rewarded flag as an immutable proto2 message that can be turned into
 * protobuf bytes, an Android Parcel, a string or a hash. The companion ADAPTER encodes the flag as
 * tag 1 and then any retained unknown bytes. Decode rejects input that lacks tag 1 and keeps
 * unrecognised tags in unknownFields. CREATOR builds Parcelable support on the same adapter, and
 * copy and redact produce new instances.
 */
package io.privonor.wave.api.ext.adapter.verve.v1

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
class VerveImpVideoExt(
  val is_rewarded: Boolean,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<VerveImpVideoExt, Nothing>(ADAPTER, unknownFields) {
  // No builder exists for this message.
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is VerveImpVideoExt) return false
    // Messages with equal flags but different unknown bytes compare as unequal.
    if (unknownFields != other.unknownFields) return false
    if (is_rewarded != other.is_rewarded) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // With false, which hashes to 1237, the result is unknownFields.hashCode() * 37 + 1237. It
      // is cached unless that sum is 0.
      result = result * 37 + is_rewarded.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The flag is non-null and is always included, for example VerveImpVideoExt{is_rewarded=true}.
    result += """is_rewarded=$is_rewarded"""
    return result.joinToString(prefix = "VerveImpVideoExt{", separator = ", ", postfix = "}")
  }

  fun copy(is_rewarded: Boolean = this.is_rewarded, unknownFields: ByteString = this.unknownFields):
      VerveImpVideoExt = VerveImpVideoExt(is_rewarded, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<VerveImpVideoExt> = object : ProtoAdapter<VerveImpVideoExt>(
      FieldEncoding.LENGTH_DELIMITED, 
      VerveImpVideoExt::class, 
      "type.googleapis.com/ext.adapter.verve.v1.VerveImpVideoExt", 
      Syntax.PROTO_2, 
      null
    ) {
      // One key byte for tag 1 plus one byte for the bool value gives 2, added to the
      // unknown-field length.
      override fun encodedSize(value: VerveImpVideoExt): Int = 
          value.unknownFields.size + 
          BOOL.encodedSizeWithTag(1, value.is_rewarded)

      override fun encode(writer: ProtoWriter, value: VerveImpVideoExt) {
        BOOL.encodeWithTag(writer, 1, value.is_rewarded)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): VerveImpVideoExt {
        // This starts as null so that the code can tell "tag 1 never appeared" apart from a
        // decoded false.
        var is_rewarded: Boolean? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> is_rewarded = BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Without tag 1 decode throws through missingRequiredFields and never builds a message
        // with a default value.
        return VerveImpVideoExt(
          is_rewarded ?: throw missingRequiredFields(is_rewarded, "is_rewarded"),
          unknownFields
        )
      }

      // The required flag survives redaction, and only unknown bytes are emptied.
      override fun redact(value: VerveImpVideoExt): VerveImpVideoExt = value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L

    @JvmField
    val CREATOR: Parcelable.Creator<VerveImpVideoExt> = AndroidMessage.newCreator(ADAPTER)
  }
}
