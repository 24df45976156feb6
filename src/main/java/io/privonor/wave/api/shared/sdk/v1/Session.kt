/*
 * Wraps one required string id as a proto2 message that can be written to a stream or an Android
 * parcel. The companion ADAPTER sizes, encodes and decodes it, placing id under tag 1 followed by
 * any unknown bytes. CREATOR builds parcels through that adapter.
 */
package io.privonor.wave.api.shared.sdk.v1

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.missingRequiredFields
import okio.ByteString

class Session(
  val id: String,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<Session, Nothing>(ADAPTER, unknownFields) {

  public override fun newBuilder(): Nothing = throw AssertionError()

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Session) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    return true
  }

  /**
   * Caches the hash in the inherited field, using 0 to mean not yet computed.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += "id=$id"
    return result.joinToString(prefix = "Session{", separator = ", ", postfix = "}")
  }

  /**
   * Default arguments keep every value that is not passed, so copy(id = "x") keeps the existing
   * unknown fields.
   */
  public fun copy(id: String = this.id, unknownFields: ByteString = this.unknownFields): Session =
      Session(id, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Session> = object : ProtoAdapter<Session>(
      FieldEncoding.LENGTH_DELIMITED, 
      Session::class, 
      "type.googleapis.com/shared.sdk.v1.Session", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(`value`: Session): Int {
        var size = value.unknownFields.size
        // Tag 1 with a length-delimited value takes a one-byte key and a length byte, so an id of
        // "abc" totals 5 bytes before unknown fields.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: Session) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): Session {
        var id: String? = null
        // Unknown tags are kept as bytes, and a message without tag 1 reaches the throw below with
        // id still null.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Session(
          id = id ?: throw missingRequiredFields(id, "id"),
          unknownFields = unknownFields
        )
      }

      // Redaction clears only the unknown bytes and keeps id.
      public override fun redact(`value`: Session): Session = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
    @JvmField
    public val CREATOR: Parcelable.Creator<Session> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
