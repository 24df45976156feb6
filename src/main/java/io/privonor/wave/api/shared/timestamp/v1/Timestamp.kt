/*
 * Holds an immutable proto2 message with a required millisecond count and an optional integer
 * offset, plus its binary codec and Android Parcelable support. ADAPTER reads and writes tag 1
 * (milliseconds) and tag 2 (offset), and carries unrecognised fields through as raw bytes. CREATOR
 * parcels instances through that same adapter. Since newBuilder always throws, copy is how changed
 * instances are made.
 */
package io.privonor.wave.api.shared.timestamp.v1

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.missingRequiredFields
import okio.ByteString

public class Timestamp(
  public val milliseconds: Long,
  public val offset: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<Timestamp, Nothing>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Nothing = throw AssertionError()

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Timestamp) return false
    if (unknownFields != other.unknownFields) return false
    if (milliseconds != other.milliseconds) return false
    if (offset != other.offset) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
    // message whose real hash is 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + milliseconds.hashCode()
      result = result * 37 + (offset?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """milliseconds=$milliseconds"""
    // A null offset is left out, so Timestamp(1000) prints as Timestamp{milliseconds=1000}.
    if (offset != null) result += """offset=$offset"""
    return result.joinToString(prefix = "Timestamp{", separator = ", ", postfix = "}")
  }

  public fun copy(
    milliseconds: Long = this.milliseconds,
    offset: Int? = this.offset,
    unknownFields: ByteString = this.unknownFields,
  ): Timestamp = Timestamp(milliseconds, offset, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Timestamp> = object : ProtoAdapter<Timestamp>(
      FieldEncoding.LENGTH_DELIMITED, 
      Timestamp::class, 
      "type.googleapis.com/shared.timestamp.v1.Timestamp", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun decode(reader: ProtoReader): Timestamp {
        var milliseconds: Long? = null
        var offset: Int? = null
        val unknownFields = reader.beginMessage()
        // Reading stops when nextTag returns -1, a repeated tag keeps its last value, and tags
        // other than 1 and 2 are buffered as unknown fields.
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            1 -> milliseconds = ProtoAdapter.INT64.decode(reader)
            2 -> offset = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Input without tag 1 fails here with the exception from missingRequiredFields rather than
        // getting a default.
        return Timestamp(
          milliseconds = milliseconds ?: throw missingRequiredFields(milliseconds, "milliseconds"),
          offset = offset,
          unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
        )
      }

      public override fun encode(writer: ProtoWriter, `value`: Timestamp) {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.milliseconds)
        // encodeWithTag writes nothing for a null offset, so it is absent from the bytes and
        // decodes back as null.
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.offset)
        writer.writeBytes(value.unknownFields)
      }

      // This must add up to exactly what encode writes. For example, milliseconds 1000 with no
      // offset takes a one-byte key plus a two-byte varint, 3 bytes in all.
      public override fun encodedSize(`value`: Timestamp): Int = value.unknownFields.size +
          ProtoAdapter.INT64.encodedSizeWithTag(1, value.milliseconds) +
          ProtoAdapter.INT32.encodedSizeWithTag(2, value.offset)

      // Redaction keeps both fields and drops only the unknown-field bytes.
      override fun redact(value: Timestamp): Timestamp = value.copy(unknownFields = ByteString.EMPTY)
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<Timestamp> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
